/*
 * Abstract binding for a layout with an expandable list, a progress bar and a pull-to-refresh
 * container, with a ListCommissionViewModel as its bindable variable. The constructor stores the
 * progress bar and the swipe container as final fields. Concrete subclasses must implement
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.administration.commission.ListCommissionViewModel;

public abstract class ExpandableListBinding extends ViewDataBinding {

    @Bindable
    public ListCommissionViewModel viewModel;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public ExpandableListBinding(Object bindingComponent, View root, int localFieldCount
        , ExpandableListView lvContainer
        , ProgressBar progressBar
        , SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);

        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(@Nullable ListCommissionViewModel viewModel);


}
