package app.view;

import android.content.DialogInterface;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import java.util.HashMap;

import k.o.n_2;
import k.o.r_2;

public class ObservableViewModel extends r_2 implements Observable
{
    /**
     * Holds callbacks added through the Observable interface. The two overrides below only add and
     * remove entries; nothing in this class notifies them.
     */
    public final PropertyChangeRegistry changeRegistry = new PropertyChangeRegistry();

    public final n_2<HashMap<Integer, DialogInterface.OnClickListener>> clickListeners = new n_2<>();
    public final n_2<Object> stateData = new n_2<>();
    public final n_2<Object> resultData = new n_2<>();
    public final n_2<Object> extraData = new n_2<>();
    public final n_2<Integer> intData = new n_2<>();
    public final n_2<Boolean> isLoading = new n_2<>();
    public final n_2<Boolean> isError = new n_2<>();
    /**
     * These two deliver each set value at most once, to the first observer that receives it.
     */
    public final SingleLiveEvent<Object> singleEventObject = new SingleLiveEvent<>();
    public final SingleLiveEvent<Object> singleEventAny = new SingleLiveEvent<>();

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        changeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback)
    {
        changeRegistry.remove(callback);
    }
}
