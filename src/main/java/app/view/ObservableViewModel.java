/*
 * Base view model that can take data-binding property callbacks and offers a set of shared
 * LiveData and one-shot event fields for subclasses. Callbacks are kept in a
 * PropertyChangeRegistry. This class only adds and removes them.
 */
package app.view;

import android.content.DialogInterface;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import java.util.HashMap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ObservableViewModel extends ViewModel implements Observable
{
    /**
     * Subclasses notify registered callbacks through this registry.
     */
    public final PropertyChangeRegistry changeRegistry = new PropertyChangeRegistry();

    public final MutableLiveData<HashMap<Integer, DialogInterface.OnClickListener>> clickListeners = new MutableLiveData<>();
    public final MutableLiveData<Object> stateData = new MutableLiveData<>();
    public final MutableLiveData<Object> resultData = new MutableLiveData<>();
    public final MutableLiveData<Object> extraData = new MutableLiveData<>();
    public final MutableLiveData<Integer> intData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isError = new MutableLiveData<>();
    /**
     * OrderViewModel's constructor fires this event.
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
