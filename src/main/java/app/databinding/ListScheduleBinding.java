/*
 * Abstract parent of the schedule screen binding. Its constructor passes the root and the
 * watched-field count to ViewDataBinding and keeps the progress bar and swipe refresh for the
 * subclass to drive. The subclass supplies setViewModel, which must store the view model here and
 * mark it dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.schedule.load.ListScheduleViewModel;

/**
 * Base for the work-day calendar binding (fragment_list_schedule). It holds the progress bar, the
 * swipe refresh layout and the bindable ListScheduleViewModel.
 */
public abstract class ListScheduleBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Written by the subclass's setViewModel and read on each binding pass. Null is allowed and
     * leaves the views in their idle state.
     */
    @Bindable
    public ListScheduleViewModel viewModel;

    public ListScheduleBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout layCalendar1,
                               RecyclerView detailRecyclerView, ProgressBar progressBar, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(ListScheduleViewModel viewModel);
}
