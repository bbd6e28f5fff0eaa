/*
 * Abstract base for the loan binding that keeps its progress bar, swipe-refresh layout and
 * bindable LoanViewModel. The constructor hands the component, root view and local field count to
 * ViewDataBinding and stores two of the views it gets.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.administration.loan.LoanViewModel;

public abstract class LoanBindingBase extends ViewDataBinding
{
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    @Bindable
    public LoanViewModel viewModel;
    
    public LoanBindingBase(final Object bindingComponent, final View view, final int localFieldCount, final ProgressBar progressBar, final RecyclerView recyclerView, final SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, localFieldCount);
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefreshLayout;
    }
    
    /**
     * LoanBinding implements this by registering the model as local field 2 and requesting a
     * rebind.
     */
    public abstract void setViewModel(final LoanViewModel viewModel);
}
