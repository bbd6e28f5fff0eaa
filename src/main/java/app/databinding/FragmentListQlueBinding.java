/*
 * Abstract binding type for fragment_list_qlue that code can hold without naming the concrete
 * class. FragmentListQlueBinding2 supplies executeBindings and setViewModel. This type keeps the
 * progress bar, the swipe refresh layout and the viewModel field that setViewModel writes.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.zalvotix.ListQlueViewModel;

/**
 * Base for the complaint list binding (fragment_list_qlue). It holds the progress bar, the swipe
 * refresh layout and the bindable ListQlueViewModel.
 */
public abstract class FragmentListQlueBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Bindable, so the subclass can announce a new model through notifyPropertyChanged.
     */
    @Bindable
    public ListQlueViewModel viewModel;

    public FragmentListQlueBinding(Object bindingComponent, View root, int localFieldCount,
                                   ExpandableListView expListView, ProgressBar progressBar, SwipeRefreshLayout swipeRefresh) {
        // localFieldCount sizes the parent's table of observed fields, and the subclass passes 3.
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(ListQlueViewModel viewModel);
}
