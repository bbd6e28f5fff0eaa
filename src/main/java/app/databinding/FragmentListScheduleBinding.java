/*
 * Keeps the schedule list screen's views in step with a ListScheduleViewModel through a set of
 * dirty bits. setViewModel, onFieldChange and invalidateAll set bits in dirtyFlags under the
 * object lock and then ask for a rebind. executeBindings takes those bits, clears them, and
 * refreshes only the views whose bits are set. The view model is watched as local field 2, and its
 * isLoading and title LiveData as fields 0 and 1, so a change to either value marks only its own
 * views. Pull to refresh ends in provide, which asks the view model to fetch the schedules again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnolin.bigbirdaccess.R;

import app.binding.BindingAdapters;
import app.schedule.load.ListScheduleViewModel;
import app.ui.callbacks.ProviderInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds fragment_list_schedule to ListScheduleViewModel: the loading flag drives swipe refresh and
 * the progress bar, title fills the text view and pull-to-refresh fetches the schedules again.
 */
public class FragmentListScheduleBinding extends ListScheduleBinding implements ProviderInvoker.Provider {
    /**
     * Built once in the constructor and attached to the swipe refresh layout only on a full
     * rebind, so it is never swapped.
     */
    public final Function0<Unit> refreshCallback;
    public final RelativeLayout rootLayout;
    public final TextView textView;
    /** Bits: 0x1 loading changed, 0x2 title changed, 0x4 view model replaced, 0x8 full rebind. */
    public long dirtyFlags = -1L;
    /**
     * Gives mapBindings the slots for the two views the base class takes without a fixed index:
     * the calendar frame goes to slot 4 and the recycler view to slot 5.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layCalendar1, 4);
        viewIdMap.put(R.id.detailRecyclerView, 5);
    }

    public FragmentListScheduleBinding(DataBindingComponent bindingComponent, View view) {
        // The array has 6 slots. The private constructor reads 0 as the root, 1 as the text view,
        // 2 as the progress bar and 3 as the swipe refresh, plus slots 4 and 5 above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private FragmentListScheduleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the number of watched local fields: isLoading, title and the view model, which
        // matches the 0..2 range in onFieldChange.
        super(bindingComponent, view, 3, (FrameLayout) bindings[4], (RecyclerView) bindings[5], (ProgressBar) bindings[2], (SwipeRefreshLayout) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        super.progressBar.setTag(null);
        super.swipeRefresh.setTag(null);
        this.setRootTag(view);
        this.refreshCallback = new ProviderInvoker(this, 1);
        synchronized (this) {
            // This replaces the initial -1 with only the full-rebind bit. Both masks in
            // executeBindings include 0x8, so the first pass still fills every view.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are read and cleared in one locked step. A change that lands while views
            // are being set raises fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        final ListScheduleViewModel viewModel = this.viewModel;
        // 0xD is loading (0x1), view model (0x4) and full (0x8). A new view model must re-point
        // the LiveData registration even when its loading value is unchanged.
        if ((dirtyFlags & 0xDL) != 0L) {
            LiveData isLoading = viewModel != null ? viewModel.isLoading : null;
            // Switches observation to the current view model's LiveData. With no view model, null
            // is passed and nothing is watched in slot 0.
            this.updateLiveDataRegistration(0, isLoading);
            // safeUnbox turns a missing view model or an unset value into false. In that case the
            // bar is not indeterminate and any refresh spinner stops.
            boolean loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            super.progressBar.setIndeterminate(loading);
            super.swipeRefresh.setRefreshing(loading);
        }
        // 0xE is title (0x2), view model (0x4) and full (0x8). With no title value, the text is
        // set to null.
        if ((dirtyFlags & 0xEL) != 0L) {
            LiveData title = viewModel != null ? viewModel.title : null;
            this.updateLiveDataRegistration(1, title);
            TextViewBindingAdapter.setText(this.textView, title != null ? (String) title.getValue() : null);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            BindingAdapters.bindOnRefreshListener(super.swipeRefresh, this.refreshCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // localFieldId 0, 1 or 2 sets bit 0x1, 0x2 or 0x4. For example, a title change sets
            // 0x2, so the next pass redoes only the text view.
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final Unit provide(int sourceId) {
        // sourceId is ignored. With no view model set, a pull does nothing and the spinner stays
        // until isLoading is bound again.
        final ListScheduleViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.fetchSchedules();
        }
        return null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is handled, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false.
        if (4 == variableId) {
            this.setViewModel((ListScheduleViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ListScheduleViewModel viewModel) {
        // Moves the registration in slot 2 to the new view model before storing it, so changes on
        // the old one no longer mark this binding.
        this.updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
}
