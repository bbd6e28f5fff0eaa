/*
 * Holds the pieces that the grouping binding shares through its base type. The constructor passes
 * the component, root view and local field count to ViewDataBinding and keeps only the progress
 * bar from the views it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.grouping.load.GroupingViewModel;

/**
 * Base for GroupNorlenexBinding. It keeps the progress bar and the bindable GroupingViewModel,
 * which the subclass watches as local field 2.
 */
public abstract class GroupNorlenexBindingBase extends ViewDataBinding
{
    public final ProgressBar progressBar;
    @Bindable
    public GroupingViewModel viewModel;
    
    public GroupNorlenexBindingBase(final Object bindingComponent, final View view, final int localFieldCount, final LinearLayout linearLayout, final ProgressBar progressBar,
            final RecyclerView recyclerView, final TextView textView) {
        // The local field count is the number of observable slots, 0 to 2, that the subclass
        // registers.
        super(bindingComponent, view, localFieldCount);
        this.progressBar = progressBar;
    }

    /**
     * GroupNorlenexBinding implements this by registering the model, setting dirty bit 0x4 and
     * requesting a rebind.
     */
    public abstract void setViewModel(final GroupingViewModel viewModel);
}
