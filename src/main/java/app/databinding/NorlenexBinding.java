/*
 * Drives the norlenex screen through a dirty-bit scheme. onFieldChange and setViewModel set bits
 * in dirtyFlags and request a rebind; executeBindings takes and clears them under a lock and
 * updates only the views whose inputs changed. Bit 0x1 marks the loading LiveData, 0x2 the
 * messages LiveData, 0x4 the view model, and 0x8 a full refresh, which is the only case that
 * attaches the click and refresh listeners.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnolin.bigbirdaccess.R;

import app.norlenex.load.NorlenexViewModel;
import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.ProviderInvoker;
import app.binding.BindingAdapters;

/**
 * Binds the norlenex screen to NorlenexViewModel. The loading flag drives swipe refresh and the
 * progress bar, messages fill the text view, and button or pull-to-refresh reload kondites.
 */
public class NorlenexBinding extends NorlenexBindingBase implements ProviderInvoker.Provider, ClickHandler.ClickCallback
{
    /**
     * Built with this binding as Provider and id 1; provide ignores the id.
     */
    public final kotlin.jvm.functions.Function0 refreshCallback;
    public final Button button;
    public final RelativeLayout rootLayout;
    public final TextView textView;
    /**
     * The constructor sets this to 8L, so the all-bits start value is never seen by a pass.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener clickListener;
    /**
     * Held in this class, since the base keeps only the progress bar.
     */
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Gives the RecyclerView slot 5 in the array that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap;
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.rvNorlenex, 5);
    }
    
    public NorlenexBinding(final DataBindingComponent bindingComponent, final View view) {
        // Six slots match indexes 0 to 5 used by the constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, NorlenexBinding.viewIdMap));
    }
    
    private NorlenexBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot 2 holds the progress bar and slot 5 the RecyclerView passed to the base.
        super(bindingComponent, view, 3, (ProgressBar)bindings[2], (RecyclerView)bindings[5]);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView)bindings[1];
        this.textView.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout)bindings[3];
        this.swipeRefresh.setTag(null);
        this.button = (Button)bindings[4];
        this.button.setTag(null);
        super.progressBar.setTag(null);
        this.setRootTag(view);
        // Both callbacks are made once and attached only in a pass that carries bit 0x8.
        this.refreshCallback = new ProviderInvoker(this, 1);
        this.clickListener = new ClickHandler(this, 2);
        synchronized (this) {
            // Setting only bit 0x8 still reads both LiveData values on the first pass, because 0x8
            // is inside 0xD and 0xE.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together keeps any change made during the pass for the
        // next rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final NorlenexViewModel viewModel = this.viewModel;
        boolean loading = false;
        String text = null;
        if ((0xFL & dirtyFlags) != 0x0L) {
            // 0xD is 0x1|0x4|0x8. A new view model sets 0x4 and so runs this block and the text
            // block, but not the listener block.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                LiveData isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                }
                else {
                    isLoading = null;
                }
                // Moves the observation of local field 0 to the current model's LiveData, or
                // clears it when that is null.
                this.updateLiveDataRegistration(0, isLoading);
                // A null model, LiveData or value gives false.
                loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean)isLoading.getValue() : null);
            }
            // 0xE is 0x2|0x4|0x8; a loading-only change (0x1) leaves the text view as it was.
            if ((dirtyFlags & 0xEL) != 0x0L) {
                LiveData messages;
                if (viewModel != null) {
                    messages = viewModel.messages;
                }
                else {
                    messages = null;
                }
                this.updateLiveDataRegistration(1, messages);
                if (messages != null) {
                    text = (String)messages.getValue();
                }
            }
        }
        // The text view gets the messages value, or null when there is none.
        if ((dirtyFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        // Both spinners always show the same loading value.
        if ((dirtyFlags & 0xDL) != 0x0L) {
            this.swipeRefresh.setRefreshing(loading);
            super.progressBar.setIndeterminate(loading);
        }
        // Listeners are reattached only on a full refresh, because the callback objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            BindingAdapters.bindOnRefreshListener(this.swipeRefresh, this.refreshCallback);
            this.button.setOnClickListener(this.clickListener);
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
            default: {
                return false;
            }
            case 0: {
                // Only field id 0 marks the LiveData dirty; any other id returns false.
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
                final NorlenexViewModel viewModel = (NorlenexViewModel)object;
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
        final NorlenexViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadKondites();
        }
    }
    
    @Override
    public final kotlin.Unit provide(final int sourceId) {
        final NorlenexViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadKondites();
        }
        return null;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Variable id 4 matches the id passed to notifyPropertyChanged below; any other id returns
        // false.
        if (4 == variableId) {
            this.setViewModel((NorlenexViewModel)variable);
            return true;
        }
        return false;
    }
    
    @Override
    public void setViewModel(final NorlenexViewModel norlenexViewModel) {
        // Observing the model as local field 2 routes its notices to onFieldChange case 2, which
        // sets the same 0x4 bit.
        this.updateRegistration(2, norlenexViewModel);
        this.viewModel = norlenexViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        // Observers of the binding are told of the new model before the rebind is scheduled.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
}
