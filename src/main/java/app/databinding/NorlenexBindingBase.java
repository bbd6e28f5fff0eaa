package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.norlenex.load.NorlenexViewModel;

/**
 * Base for NorlenexBinding. It holds the progress bar and the bindable NorlenexViewModel.
 */
public abstract class NorlenexBindingBase extends ViewDataBinding
{
    public final ProgressBar progressBar;
    @Bindable
    public NorlenexViewModel viewModel;
    
    public NorlenexBindingBase(final Object bindingComponent, final View view, final int localFieldCount, final ProgressBar progressBar, final RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.progressBar = progressBar;
    }
    
    /**
     * NorlenexBinding registers the model as local field 2 and schedules a rebind.
     */
    public abstract void setViewModel(final NorlenexViewModel viewModel);
}
