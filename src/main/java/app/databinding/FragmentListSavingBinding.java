/*
 * Binds the saving screen's five mapped views to a ListSavingViewModel through bit flags. The
 * constructor takes the views from the slots that mapBindings fills and attaches two callbacks
 * that lead back to this class. It then marks a full pass and requests a rebind. setViewModel,
 * setVariable and onFieldChange for the two LiveData each only set a bit of dirtyFlags.
 * executeBindings later consumes the bits and writes just the views those bits affect. dirtyFlags
 * is the state shared between callers and the rebind, so every read and write of it holds the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnolin.bigbirdaccess.R;

import app.administration.saving.ListSavingViewModel;
import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.ProviderInvoker;
import app.binding.BindingAdapters;

/**
 * Binds the saving screen (fragment_list_saving) to ListSavingViewModel. The loading flag drives
 * the progress bar and swipe refresh, errorMessage fills the text view, and button or
 * pull-to-refresh reload savings.
 */
public class FragmentListSavingBinding extends ViewDataBinding implements ClickHandler.ClickCallback, ProviderInvoker.Provider
{
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    public ListSavingViewModel viewModel;
    /**
     * Kotlin Function0 given to BindingAdapters.bindOnRefreshListener; it is a ProviderInvoker
     * built with this binding, and provide is the method this class implements for it.
     */
    public final kotlin.jvm.functions.Function0 refreshCallback;
    public final Button button;
    public final RelativeLayout rootLayout;
    public final TextView textView;
    /**
     * Bits: 0x1 isLoading changed, 0x2 errorMessage changed, 0x4 view model replaced, 0x8 full
     * pass including listeners. The initial -1 is replaced by 8 in the constructor.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener clickListener;
    /**
     * Maps a view id to its slot in the bindings array: rvSaving goes to slot 5, one past the
     * slots this class keeps in fields.
     */
    public static final SparseIntArray viewIdMap;
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.rvSaving, 5);
    }
    
    public FragmentListSavingBinding(final DataBindingComponent bindingComponent, final View view) {
        // Six slots, indexed 0 to 5: the root, text view, progress bar, swipe refresh, button and
        // rvSaving.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, FragmentListSavingBinding.viewIdMap));
    }
    
    private FragmentListSavingBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // 3 is the number of observed local fields, ids 0 to 2, matching the cases of
        // onFieldChange.
        super(bindingComponent, view, 3);
        this.progressBar = (ProgressBar)bindings[2];
        this.swipeRefresh = (SwipeRefreshLayout)bindings[3];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the tag that the binding layout used to locate the view, once the view is held in
        // a field.
        this.rootLayout.setTag(null);
        this.textView = (TextView)bindings[1];
        this.textView.setTag(null);
        this.button = (Button)bindings[4];
        this.button.setTag(null);
        this.progressBar.setTag(null);
        this.swipeRefresh.setTag(null);
        this.setRootTag(view);
        // Source ids 2 and 1 are passed along, but onItemClick and provide ignore them and both
        // reload savings.
        this.clickListener = new ClickHandler(this, 2);
        this.refreshCallback = new ProviderInvoker(this, 1);
        synchronized (this) {
            // Bit 8 alone is enough for a full pass, because the masks 0xD and 0xE used below both
            // contain it.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a change arriving during this pass sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ListSavingViewModel viewModel = this.viewModel;
        boolean loading = false;
        String text = null;
        // 0xF covers every bit. For example, invalidateAll leaves only 0x8, which still enters
        // both inner branches.
        if ((0xFL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0xDL) != 0x0L) {
                LiveData isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                }
                else {
                    isLoading = null;
                }
                // Slot 0 links isLoading to case 0 of onFieldChange, so a later value change sets
                // bit 0x1.
                this.updateLiveDataRegistration(0, isLoading);
                // A null view model, a null LiveData or an unset value all give false.
                loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean)isLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                LiveData errorMessage;
                if (viewModel != null) {
                    errorMessage = viewModel.errorMessage;
                }
                else {
                    errorMessage = null;
                }
                // Slot 1 links errorMessage to case 1, which sets bit 0x2.
                this.updateLiveDataRegistration(1, errorMessage);
                if (errorMessage != null) {
                    text = (String)errorMessage.getValue();
                }
            }
        }
        // text stays null when there is no view model or message, and is still written to the text
        // view.
        if ((dirtyFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        // Listeners are attached only on bit 0x8, so at construction and after invalidateAll, not
        // on data changes.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.button.setOnClickListener(this.clickListener);
            BindingAdapters.bindOnRefreshListener(this.swipeRefresh, this.refreshCallback);
        }
        // Example: an isLoading change sets only 0x1, so this block runs, the 0xE block is skipped
        // and the text is left as it was.
        if ((dirtyFlags & 0xDL) != 0x0L) {
            this.progressBar.setIndeterminate(loading);
            this.swipeRefresh.setRefreshing(loading);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True right after construction, since the constructor leaves bit 8 set.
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
        // Registration slots: 0 isLoading, 1 errorMessage, 2 the view model. Any other id returns
        // false and marks nothing.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                // Only a change reported with field id 0 marks the bit; any other field id is
                // ignored.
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
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                    return true;
                }
            }
        }
    }
    
    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Same action as a pull to refresh. With no view model set, the click does nothing.
        final ListSavingViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadSavings();
        }
    }
    
    @Override
    public final kotlin.Unit provide(final int sourceId) {
        final ListSavingViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadSavings();
        }
        // The refresh has no value to give back.
        return null;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Id 4 is the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged.
        if (4 == variableId) {
            this.setViewModel((ListSavingViewModel)variable);
            return true;
        }
        return false;
    }
    
    public void setViewModel(final ListSavingViewModel listSavingViewModel) {
        // Slot 2 observes the view model object itself. Bit 0x4 then makes the next pass re-read
        // and re-register both LiveData.
        this.updateRegistration(2, listSavingViewModel);
        this.viewModel = listSavingViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
}
