/*
 * Keeps fragment_list_order in step with an OrderViewModel. onFieldChange, setViewModel and
 * invalidateAll set bits in dirtyFlags. executeBindings takes and clears those bits under the lock
 * and updates only the views whose mask matches. Pull-to-refresh goes through ProviderInvoker to
 * provide, which calls reload on whichever model is current.
 */
package app.databinding;

import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.BindingAdapters;
import app.order.OrderViewModel;
import app.ui.callbacks.ProviderInvoker;

/**
 * Binds fragment_list_order to OrderViewModel: isLoading (slot 0), tabLabels (slot 1) and
 * adapterData (slot 2); bit 0x8 is the view model, 0x10 a full rebind. Pull-to-refresh reloads.
 */
public class FragmentListOrderBinding extends ExpListGroupBindingBase implements ProviderInvoker.Provider {
    public final TextView textView;
    public final kotlin.jvm.functions.Function0 refreshCallback;
    /**
     * Starts at -1, with every bit set, until the constructor narrows it to 0x10.
     */
    public long dirtyFlags = -1L;

    public FragmentListOrderBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots for the views the layout tags, with no include or id map.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, null));
    }

    private FragmentListOrderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 is the number of observed local fields: three LiveData plus the view model.
        // bindings[0] is the root LinearLayout.
        super(bindingComponent, view, 4, (ExpandableListView) bindings[3], (LinearLayout) bindings[0], (ProgressBar) bindings[4], (SwipeRefreshLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        // Tags used to find the views are cleared once the views are captured.
        this.expandableList.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefresh.setTag(null);
        // Marks the root so the binding can be found again from the view.
        setRootTag(view);
        // Source id 1 is handed back to provide, which does not read it.
        this.refreshCallback = new ProviderInvoker(this, 1);
        synchronized (this) {
            // 0x10 lies inside all three masks 0x19, 0x1a and 0x1c, so the first pass binds every
            // view and the refresh listener.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderViewModel viewModel = this.viewModel;
        boolean loading = false;
        String label = null;
        BaseExpandableListAdapter adapter = null;
        // 0x19 matches isLoading changing (0x1), the model being replaced (0x8) or a full rebind
        // (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData isLoading = viewModel != null ? viewModel.isLoading : null;
            updateLiveDataRegistration(0, isLoading);
            // safeUnbox turns a missing model or a null value into false, which hides the progress
            // bar.
            loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
        }
        // 0x1a pairs tabLabels (0x2) with the same model and full-rebind bits.
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData tabLabels = viewModel != null ? viewModel.tabLabels : null;
            updateLiveDataRegistration(1, tabLabels);
            label = tabLabels != null ? (String) tabLabels.getValue() : null;
        }
        // 0x1c pairs adapterData (0x4) with the same model and full-rebind bits.
        if ((dirtyFlags & 0x1cL) != 0) {
            LiveData adapterData = viewModel != null ? viewModel.adapterData : null;
            updateLiveDataRegistration(2, adapterData);
            adapter = adapterData != null ? (BaseExpandableListAdapter) adapterData.getValue() : null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full rebind. provide reads this.viewModel when it fires, so a
            // later model still gets the reload.
            BindingAdapters.bindOnRefreshListener(this.swipeRefresh, this.refreshCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // For example, if isLoading posts true, onFieldChange sets 0x1 and only this mask
            // matches. The bar shows and refresh spins, while the label and adapter are left
            // alone.
            this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            this.swipeRefresh.setRefreshing(loading);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.textView, label);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindAdapter(this.expandableList, adapter);
        }
    }

    @Override
    public final kotlin.Unit provide(int sourceId) {
        OrderViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // With no model the refresh gesture does nothing here.
            viewModel.reload();
        }
        return null;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit means a pass is still owed.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, since 0x10 already covers every view.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 counts. Local ids 0 to 3 are isLoading, tabLabels, adapterData and the
        // view model.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            // For example, local id 2 (adapterData) sets 1 << 2 = 0x4, which only the 0x1c mask
            // picks up.
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 4 is the view model's variable id. Other ids return false so the caller knows this
        // binding has no such variable.
        if (4 == variableId) {
            setViewModel((OrderViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OrderViewModel viewModel) {
        // Registered under local id 3, so the model's own changes set 0x8 and rebind all three
        // values.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 makes the next pass re-read and re-register all three LiveData from the new
            // model.
            this.dirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
