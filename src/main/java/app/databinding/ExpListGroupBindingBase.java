/*
 * Abstract binding base for an order screen that holds the expandable list, progress bar,
 * swipe-refresh layout and a bindable OrderViewModel. The constructor passes the component, root
 * view and local field count to ViewDataBinding and stores three of the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.order.OrderViewModel;

public abstract class ExpListGroupBindingBase extends ViewDataBinding
{
    public final ExpandableListView expandableList;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    @Bindable
    public OrderViewModel viewModel;
    
    public ExpListGroupBindingBase(final Object bindingComponent, final View view, final int localFieldCount, final ExpandableListView expandableListView, final LinearLayout linearLayout, final ProgressBar progressBar, final SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, localFieldCount);
        this.expandableList = expandableListView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefreshLayout;
    }
    
    /**
     * Subclasses store and observe the model here.
     */
    public abstract void setViewModel(final OrderViewModel viewModel);
}
