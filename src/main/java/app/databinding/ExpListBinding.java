/*
 * Keeps a commission list screen in step with a ListCommissionViewModel. Its loading LiveData
 * drives the progress bar and the swipe-refresh spinner, its driverCodeLiveData fills the text
 * view, and both the button and pull-to-refresh call loadCommissions. onFieldChange and
 * setViewModel set bits in dirtyFlags and ask for a rebind, and executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. Bit 0x1 tracks the loading
 * LiveData, 0x2 the driver-code LiveData, 0x4 the view model, and 0x8 a full refresh that also
 * attaches the listeners.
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

import app.administration.commission.ListCommissionViewModel;
import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.ProviderInvoker;
import app.binding.BindingAdapters;

public class ExpListBinding extends ExpandableListBinding implements ProviderInvoker.Provider, ClickHandler.ClickCallback {
    /**
     * Pull-to-refresh handler built with this binding as its Provider and id 1; provide ignores
     * that id and reloads commissions.
     */
    public final kotlin.jvm.functions.Function0 refreshCallback;
    public final Button button;
    public final RelativeLayout rootLayout;
    public final TextView textView;
    /**
     * Starts with every bit set, but the constructor narrows it to 8L before the first rebind is
     * requested.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener clickListener;
    /**
     * Tells mapBindings to put the expandable list in slot 5 of the array, which is where the
     * constructor reads it.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.expListView, 5);
    }

    public ExpListBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings collects six views into an array whose slots the private constructor casts
        // one by one.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private ExpListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 3, (ExpandableListView) bindings[5], (ProgressBar) bindings[2], (SwipeRefreshLayout) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The bound views have their layout tags cleared once they have been looked up.
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.button = (Button) bindings[4];
        this.button.setTag(null);
        super.progressBar.setTag(null);
        super.swipeRefresh.setTag(null);
        this.setRootTag(view);
        // Both callbacks are created once here and are attached to views only in a pass that
        // carries bit 0x8.
        this.refreshCallback = new ProviderInvoker(this, 1);
        this.clickListener = new ClickHandler(this, 2);
        synchronized (this) {
            // Only the full-refresh bit is set, so the first pass attaches the listeners and reads
            // both LiveData values even before a view model exists.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change that lands while views are
        // being updated sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ListCommissionViewModel viewModel = this.viewModel;
        boolean loading = false;
        String text = null;
        if ((0xFL & dirtyFlags) != 0x0L) {
            // 0xD is 0x1|0x4|0x8, so the loading value is re-read when its LiveData fires, when
            // the view model is replaced, or on a full refresh. For example, a new view model sets
            // 0x4, which runs this block and the text block but not the listener block.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                LiveData isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                }
                else {
                    isLoading = null;
                }
                // Points local field 0 at the current LiveData, so a replaced view model no longer
                // drives this binding; null clears the registration.
                this.updateLiveDataRegistration(0, isLoading);
                // safeUnbox turns a missing LiveData or a null value into false, so the spinners
                // stay off without a view model.
                loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            }
            // 0xE is 0x2|0x4|0x8, the same rule for the text; with no LiveData or no value, text
            // stays null and the text view is set to null.
            if ((dirtyFlags & 0xEL) != 0x0L) {
                LiveData driverCode;
                if (viewModel != null) {
                    driverCode = viewModel.driverCodeLiveData;
                }
                else {
                    driverCode = null;
                }
                this.updateLiveDataRegistration(1, driverCode);
                if (driverCode != null) {
                    text = (String) driverCode.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        // The listeners are attached only on a full refresh, because the callback objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.button.setOnClickListener(this.clickListener);
            BindingAdapters.bindOnRefreshListener(super.swipeRefresh, this.refreshCallback);
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            // The progress bar and the swipe-refresh spinner always show the same loading value.
            super.progressBar.setIndeterminate(loading);
            super.swipeRefresh.setRefreshing(loading);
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
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Only field id 0 counts as a change; any other id returns false, and no dirty bit
                // is set.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
            case 1: {
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 2: {
                final ListCommissionViewModel viewModel = (ListCommissionViewModel) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        final ListCommissionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadCommissions();
        }
    }

    @Override
    public final kotlin.Unit provide(final int sourceId) {
        final ListCommissionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadCommissions();
        }
        return null;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Id 4 is the same id that setViewModel reports through notifyPropertyChanged; any other
        // id is refused with false.
        if (4 == variableId) {
            this.setViewModel((ListCommissionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final ListCommissionViewModel listCommissionViewModel) {
        // Observing the model as local field 2 routes its own change notices to onFieldChange case
        // 2, which sets the same 0x4 bit.
        this.updateRegistration(2, listCommissionViewModel);
        this.viewModel = listCommissionViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
}
