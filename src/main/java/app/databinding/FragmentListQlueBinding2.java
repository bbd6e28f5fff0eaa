/*
 * Keeps fragment_list_qlue in step with a ListQlueViewModel. onFieldChange and setViewModel set
 * bits in dirtyFlags. executeBindings swaps those bits out under the lock and redraws only what
 * its masks match. Click and refresh callbacks come back through ClickHandler and ProviderInvoker
 * to onItemClick and provide, which read this.viewModel at call time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnolin.bigbirdaccess.R;

import app.binding.BindingAdapters;
import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.ProviderInvoker;
import app.zalvotix.ListQlueViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds fragment_list_qlue to ListQlueViewModel: the loading flag drives swipe refresh and the
 * progress bar, filter fills the text view, pull-to-refresh reloads the list and the button starts
 * a new complaint.
 */
public class FragmentListQlueBinding2 extends FragmentListQlueBinding implements ProviderInvoker.Provider, ClickHandler.ClickCallback {
    public final Function0<Unit> refreshCallback;
    public final Button button;
    public final RelativeLayout rootLayout;
    public final TextView textView;
    /** Bits: 0x1 loading changed, 0x2 filter changed, 0x4 view model replaced, 0x8 full rebind. */
    public long dirtyFlags = -1L;
    public final View.OnClickListener clickListener;
    /**
     * Only expListView is found by id, in slot 5; the other views are found by their tags.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.expListView, 5);
    }

    public FragmentListQlueBinding2(DataBindingComponent bindingComponent, View view) {
        // Six slots: tagged views at 0 to 4 and the list at 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private FragmentListQlueBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 observed fields: isLoading, filter and the view model.
        super(bindingComponent, view, 3, (ExpandableListView) bindings[5], (ProgressBar) bindings[2], (SwipeRefreshLayout) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.button = (Button) bindings[4];
        this.button.setTag(null);
        super.progressBar.setTag(null);
        super.swipeRefresh.setTag(null);
        this.setRootTag(view);
        // Source ids 1 and 2 are handed back to provide and onItemClick, which ignore them.
        this.refreshCallback = new ProviderInvoker(this, 1);
        this.clickListener = new ClickHandler(this, 2);
        synchronized (this) {
            // 8 lies in both masks 0xD and 0xE, so the first pass sets loading, text and
            // listeners.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ListQlueViewModel viewModel = this.viewModel;
        boolean loading = false;
        String text = null;
        // 0xD matches loading (0x1), model replaced (0x4) or full rebind (0x8). For example, if
        // only filter changes, the flags are 0x2, this block is skipped and the progress bar is
        // untouched.
        if ((dirtyFlags & 0xDL) != 0L) {
            LiveData isLoading = viewModel != null ? viewModel.isLoading : null;
            this.updateLiveDataRegistration(0, isLoading);
            // A missing model or a null value unboxes to false.
            loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
        }
        if ((dirtyFlags & 0xEL) != 0L) {
            LiveData filter = viewModel != null ? viewModel.filter : null;
            this.updateLiveDataRegistration(1, filter);
            text = filter != null ? (String) filter.getValue() : null;
            // The text is written inside its own block, while loading is applied further down.
            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            // Loading toggles indeterminate mode and never changes visibility, so this binding
            // leaves the bar on screen either way.
            super.progressBar.setIndeterminate(loading);
            super.swipeRefresh.setRefreshing(loading);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            // Attached only on a full rebind; a model swapped in later is still reached, because
            // both callbacks read the field when they fire.
            this.button.setOnClickListener(this.clickListener);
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
            // Sets the flags rather than ORing them, since bit 8 already covers every view.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 counts. Local ids 0 to 2 are isLoading, filter and the view model.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            // For example, when filter emits, local id 1 sets 0x2, which only the 0xE mask picks
            // up.
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        final ListQlueViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // The button calls loadQlueCodes, not loadQlueList; with no model the click does
            // nothing.
            viewModel.loadQlueCodes();
        }
    }

    @Override
    public final Unit provide(int sourceId) {
        final ListQlueViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Pull-to-refresh reloads the list through loadQlueList, and does nothing while no
            // model is set.
            viewModel.loadQlueList();
        }
        return null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the view model's variable id, and any other id returns false.
        if (4 == variableId) {
            this.setViewModel((ListQlueViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ListQlueViewModel viewModel) {
        // Registered under local id 2, so the model's own changes set 0x4 and refresh both loading
        // and text.
        this.updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its viewModel property changed.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
}
