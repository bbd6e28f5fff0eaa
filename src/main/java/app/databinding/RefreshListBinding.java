/*
 * Binds an InfoViewModel to a layout made of a progress bar, a pull-to-refresh container and five
 * text views, and keeps each view in step with one of the model's LiveData fields. Change
 * callbacks arrive through onFieldChange, which maps observer slots 0–6 to bits in mDirtyFlags.
 * setItem and invalidateAll also set bits, and each of these paths ends in requestRebind.
 * executeBindings then takes and clears the bits, re-reads only the LiveData whose bits are set,
 * re-registers observers on them and pushes the values into the views. The swipe container's
 * refresh listener is a ProviderInvoker built around this binding, whose provide hook calls
 * item.loadData().
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.info.InfoViewModel;
import app.ui.callbacks.ProviderInvoker;
import app.binding.BindingAdapters;

public class RefreshListBinding extends BaseItemBinding implements ProviderInvoker.Provider {

    /**
     * Bits 0x1–0x40 mark observer slots 0–6 as changed: 0x1 isLoading, 0x2 title, 0x4 status, 0x8
     * details, 0x10 item, 0x20 mobileVersion and 0x40 footer. 0x80 forces a full rebind. The field
     * is read and written under synchronized(this). It starts with every bit set, and the
     * constructor narrows it to 0x80.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;

    /**
     * Refresh callback, created once in the constructor with source id 1 and handed to the swipe
     * container only when bit 0x80 is set.
     */
    @Nullable
    public final kotlin.jvm.functions.Function0 mCallback1;

    public RefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven observer slots: slots 0–3, 5 and 6 hold the item's LiveData fields, and slot 4
        // holds the item itself.
        super(bindingComponent, root, 7);

        // Collects eight views in layout order, so the casts below depend on it: index 0 is the
        // root FrameLayout, 1 the progress bar, 2 the swipe container and 3–7 the text views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);
        swipeRefresh = (SwipeRefreshLayout) bindings[2];
        swipeRefresh.setTag(null);
        textView2 = (TextView) bindings[3];
        textView2.setTag(null);
        textView3 = (TextView) bindings[4];
        textView3.setTag(null);
        textView4 = (TextView) bindings[5];
        textView4.setTag(null);
        textView5 = (TextView) bindings[6];
        textView5.setTag(null);
        textView6 = (TextView) bindings[7];
        textView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ProviderInvoker(this, 1);
        synchronized (this) {
            // Only the full-rebind bit, which every per-field mask includes, so the first pass
            // reads every field and also binds the refresh listener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are being updated sets its bit again and is picked up by a later pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Read once into a local so the whole pass works against a single item even if setItem
        // runs meanwhile.
        InfoViewModel item = this.item;
        boolean itemIsLoadingValue = false;
        String itemTitle = null;
        String itemCount = null;
        String itemSubtitle = null;
        String itemMobileVersion = null;
        String itemDetails = null;

        // 0xff is the union of all bits, so no LiveData is touched when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each mask is the field's own bit plus 0x10 (new item) and 0x80 (full rebind). For
            // example, dirtyFlags 0x2 after a title change matches only 0x92, so only title is
            // re-read and only textView3 is set.
            if ((dirtyFlags & 0x91L) != 0) {
                LiveData itemIsLoading = null;
                if (item != null) {
                    // read item.isLoading
                    itemIsLoading = item.isLoading;
                }
                // Passing null when there is no item drops the observer previously held in slot 0.
                // Otherwise the slot now observes the current item's isLoading.
                updateLiveDataRegistration(0, itemIsLoading);
                // safeUnbox turns a missing item or a null value into false, which hides the
                // progress bar and stops the refresh animation.
                itemIsLoadingValue = ViewDataBinding.safeUnbox(
                        itemIsLoading != null ? (Boolean) itemIsLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x92L) != 0) {
                LiveData itemTitleData = null;
                if (item != null) {
                    // read item.title
                    itemTitleData = item.title;
                }
                updateLiveDataRegistration(1, itemTitleData);
                if (itemTitleData != null) {
                    itemTitle = (String) itemTitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {
                LiveData itemCountData = null;
                if (item != null) {
                    // read item.status
                    itemCountData = item.status;
                }
                // Slot 2 observes item.status; its value travels as itemCount and is shown in
                // textView4.
                updateLiveDataRegistration(2, itemCountData);
                if (itemCountData != null) {
                    itemCount = (String) itemCountData.getValue();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                LiveData itemSubtitleData = null;
                if (item != null) {
                    // read item.details
                    itemSubtitleData = item.details;
                }
                // Slot 3 observes item.details, which ends up in textView5.
                updateLiveDataRegistration(3, itemSubtitleData);
                if (itemSubtitleData != null) {
                    itemSubtitle = (String) itemSubtitleData.getValue();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData itemMobileVersionData = null;
                if (item != null) {
                    // read item.mobileVersion
                    itemMobileVersionData = item.mobileVersion;
                }
                updateLiveDataRegistration(5, itemMobileVersionData);
                if (itemMobileVersionData != null) {
                    itemMobileVersion = (String) itemMobileVersionData.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData itemDetailsData = null;
                if (item != null) {
                    // read item.footer
                    itemDetailsData = item.footer;
                }
                // Slot 6 observes item.footer, which ends up in textView6.
                updateLiveDataRegistration(6, itemDetailsData);
                if (itemDetailsData != null) {
                    itemDetails = (String) itemDetailsData.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x91L) != 0) {
            // One boolean drives both loading indicators, so they always agree.
            this.progressBar.setVisibility(itemIsLoadingValue ? View.VISIBLE : View.GONE);
            this.swipeRefresh.setRefreshing(itemIsLoadingValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Depends on 0x80 alone, so the listener is bound at construction and after
            // invalidateAll, but not when a new item is set.
            BindingAdapters.bindOnRefreshListener(this.swipeRefresh, mCallback1);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.textView2, itemMobileVersion);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.textView3, itemTitle);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            TextViewBindingAdapter.setText(this.textView4, itemCount);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            TextViewBindingAdapter.setText(this.textView5, itemSubtitle);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // footer (the changelog) is rendered through bindTextHtml rather than setText.
            BindingAdapters.bindTextHtml(this.textView6, itemDetails);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x80 left by the constructor before the first
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    /**
     * Handler for slot 4, called when the item itself reports a change. Only field id 0 marks bit
     * 0x10; any other id returns false and leaves the flags alone.
     */
    private boolean onChangeItem(InfoViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Provider hook for the ProviderInvoker built with source id 1; sourceId is not consulted.
     * When an item is bound it calls item.loadData(). It returns null in every case.
     */
    @Override
    public final kotlin.Unit provide(int sourceId) {
        // localize variables for thread safety
        InfoViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = (item) != (null);

        if (itemJavaLangObjectNull) {
            item.loadData();
        }
        return null;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observer slot localFieldId to the handler that sets that slot's
        // dirty bit. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeItemTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeItemCount((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeItemSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeItem((InfoViewModel) object, fieldId);
            case 5 :
                return onChangeItemMobileVersion((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeItemDetails((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 handler: bit 0x1 makes the next pass update the progress bar and the refreshing
     * state.
     */
    private boolean onChangeItemIsLoading(androidx.lifecycle.MutableLiveData ItemIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 handler: bit 0x2 makes the next pass update textView3.
     */
    private boolean onChangeItemTitle(androidx.lifecycle.MutableLiveData ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCount(androidx.lifecycle.MutableLiveData ItemCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(androidx.lifecycle.MutableLiveData ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 handler: bit 0x20 makes the next pass update textView2 from mobileVersion.
     */
    private boolean onChangeItemMobileVersion(androidx.lifecycle.MutableLiveData ItemMobileVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetails(androidx.lifecycle.MutableLiveData ItemDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable InfoViewModel Item) {
        // Switches slot 4's observation to the new item before storing it, so notifications from
        // the previous item stop reaching this binding.
        updateRegistration(4, Item);
        this.item = Item;
        synchronized (this) {
            // 0x10 is in every per-field mask, so the next pass re-reads and re-registers all six
            // LiveData fields of the new item. The refresh listener is not rebound.
            mDirtyFlags |= 0x10L;
        }
        // 4 is the same variable id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
             // Replaces the flags rather than OR-ing into them. 0x80 alone still matches every
             // mask, so everything is rebound.
             mDirtyFlags = 0x80L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
