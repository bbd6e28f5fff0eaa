/*
 * Keeps the grouping screen in step with a GroupingViewModel. Its loading LiveData turns the
 * swipe-refresh spinner and the progress bar on or off, its messages LiveData fills the text view,
 * and the button and pull-to-refresh both call loadGroupings. Changes are marked as bits in
 * dirtyFlags by onFieldChange and setViewModel, and executeBindings takes and clears them under a
 * lock before touching views. Bits 0x1 and 0x2 stand for the two LiveData values, 0x4 for the view
 * model, and 0x8 for a full refresh that also attaches listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

import app.grouping.load.GroupingViewModel;
import app.ui.callbacks.ClickHandler;
import app.ui.callbacks.ProviderInvoker;
import app.binding.BindingAdapters;

public class GroupNorlenexBinding extends GroupNorlenexBindingBase implements ProviderInvoker.Provider, ClickHandler.ClickCallback
{
    /**
     * Created with this binding as Provider and id 1; provide ignores the id and calls
     * loadGroupings.
     */
    public final kotlin.jvm.functions.Function0 refreshCallback;
    public final Button button;
    public final RelativeLayout rootLayout;
    public final TextView textView;
    /**
     * Holds every bit at first, but the constructor replaces this with 8L before any rebind runs.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener clickListener;
    /**
     * Kept in this class rather than in the base, which stores only the progress bar.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public static final SparseIntArray viewIdMap;
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.layGroupNorlenex, 5);
        // The three mapped views take slots 5, 6 and 7, after the five views the constructor reads
        // from slots 0 to 4.
        GroupNorlenexBinding.viewIdMap.put(R.id.tvGroupNorlenex, 6);
        GroupNorlenexBinding.viewIdMap.put(R.id.rvGrouping, 7);
    }
    
    public GroupNorlenexBinding(final DataBindingComponent bindingComponent, final View view) {
        // Eight slots are needed because the highest index read by the constructor is 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, GroupNorlenexBinding.viewIdMap));
    }
    
    private GroupNorlenexBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Slot 5 is the layout, 7 the RecyclerView and 6 the text view, matching the map above.
        super(bindingComponent, view, 3, (LinearLayout)bindings[5], (ProgressBar)bindings[2], (RecyclerView)bindings[7], (TextView)bindings[6]);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView)bindings[1];
        this.textView.setTag(null);
        // The swipe-refresh view sits in slot 3 and has its layout tag cleared like the other
        // bound views.
        this.swipeRefresh = (SwipeRefreshLayout)bindings[3];
        this.swipeRefresh.setTag(null);
        this.button = (Button)bindings[4];
        this.button.setTag(null);
        super.progressBar.setTag(null);
        this.setRootTag(view);
        // These callbacks are built once and attached to views only in a pass that carries bit
        // 0x8.
        this.refreshCallback = new ProviderInvoker(this, 1);
        this.clickListener = new ClickHandler(this, 2);
        synchronized (this) {
            // Setting just the full-refresh bit makes the first pass bind listeners and read both
            // LiveData values, since 0x8 is inside both 0xD and 0xE.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change made during this pass
        // sets new bits and triggers a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final GroupingViewModel viewModel = this.viewModel;
        boolean loading = false;
        String text = null;
        if ((0xFL & dirtyFlags) != 0x0L) {
            // 0xD is 0x1|0x4|0x8, so a messages-only change (0x2) skips this block and leaves the
            // loading state untouched.
            if ((dirtyFlags & 0xDL) != 0x0L) {
                LiveData isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                }
                else {
                    isLoading = null;
                }
                // Moves the local field 0 observation onto the current model's LiveData, or drops
                // it when there is no model.
                this.updateLiveDataRegistration(0, isLoading);
                // A missing LiveData or a null value becomes false through safeUnbox.
                loading = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean)isLoading.getValue() : null);
            }
            // 0xE is 0x2|0x4|0x8; a loading-only change (0x1) skips the text, so the text view is
            // not reset to null.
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
        // When this mask matches, the text view receives the value read above, which may be null.
        if ((dirtyFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        // Both spinners follow the one loading value.
        if ((dirtyFlags & 0xDL) != 0x0L) {
            this.swipeRefresh.setRefreshing(loading);
            super.progressBar.setIndeterminate(loading);
        }
        // Listeners are attached only on a full refresh, never on ordinary data changes.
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
                // A notice with a field id other than 0 is ignored and returns false.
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
                final GroupingViewModel viewModel = (GroupingViewModel)object;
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
        final GroupingViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadGroupings();
        }
    }
    
    @Override
    public final kotlin.Unit provide(final int sourceId) {
        final GroupingViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadGroupings();
        }
        return null;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Variable id 4 matches the id passed to notifyPropertyChanged in setViewModel; other ids
        // return false.
        if (4 == variableId) {
            final GroupingViewModel viewModel = (GroupingViewModel) variable;
            this.setViewModel(viewModel);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final GroupingViewModel viewModel) {
        // Registering the model as local field 2 makes its own notices arrive at onFieldChange
        // case 2.
        this.updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        // Observers of the binding hear about the new model before the rebind is scheduled.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
}
