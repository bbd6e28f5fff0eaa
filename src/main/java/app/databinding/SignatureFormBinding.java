/*
 * Binds a SignViewModel and the current order to a signing form. Fifteen text views are filled
 * from AppState.currentOrder, and six LiveData fields of the view model feed five text views plus
 * btnInput's visibility. Observer slots 0–6 map to dirty bits 0x1–0x40 through onFieldChange, and
 * 0x80 forces a full rebind. executeBindings takes and clears the bits, then updates only what
 * they mark. The order text is read only under 0x80, so it follows AppState.currentOrder only at
 * construction and after invalidateAll. btnInput gets a ClickHandler built on this binding, whose
 * onItemClick callback posts to the view model's count.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.OrderSo;
import com.github.gcacace.signaturepad.views.SignaturePad;

import app.res.AppState;
import app.sign.SignViewModel;
import app.ui.callbacks.ClickHandler;
import app.text.StringHelper;

public class SignatureFormBinding extends SignPadBinding implements ClickHandler.ClickCallback {

    /**
     * Maps the layout ids of views that no binding expression updates to binding-array indexes
     * 22–31. This lets mapBindings collect them too, for the superclass constructor.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.formParent, 22);
        sViewsWithIds.put(R.id.departTime, 23);
        sViewsWithIds.put(R.id.departHour, 24);
        sViewsWithIds.put(R.id.finishTime, 25);
        sViewsWithIds.put(R.id.endTime, 26);
        sViewsWithIds.put(R.id.endHour, 27);
        sViewsWithIds.put(R.id.signature, 28);
        sViewsWithIds.put(R.id.checkConfirm, 29);
        sViewsWithIds.put(R.id.btnClear, 30);
        sViewsWithIds.put(R.id.btnSave, 31);
    }

    /**
     * Bits: 0x1 titleText, 0x2 hintText, 0x4 errorText, 0x8 isLoading, 0x10 descriptionText, 0x20
     * tollChargesText, 0x40 the view model itself, and 0x80 full rebind. The field is read and
     * written under synchronized(this). It starts with every bit set until the constructor narrows
     * it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ScrollView textView15;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView22;
    @NonNull
    public final TextView textView23;
    @NonNull
    public final TextView textView24;
    @NonNull
    public final TextView textView25;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextView textView27;
    @NonNull
    public final TextView textView28;
    @NonNull
    public final TextView textView29;
    @NonNull
    public final TextView textView31;
    @NonNull
    public final TextView textView32;
    /**
     * Click listener, made once in the constructor with id 1 and attached to btnInput only when
     * bit 0x80 is set.
     */
    @Nullable
    public final View.OnClickListener mCallback1;

    public SignatureFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all 32 views before delegating: indexes 0–21 come from the layout's bound views
        // and 22–31 through sViewsWithIds. The superclass fields and this class's fields must be
        // filled from the same array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }

    private SignatureFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observer slots. Index 21 becomes btnInput and indexes 22–31 become the id-only
        // views, so these casts must match sViewsWithIds and the layout.
        super(bindingComponent, root, 7
                , (Button) bindings[30]
                , (Button) bindings[21]
                , (Button) bindings[31]
                , (CheckBox) bindings[29]
                , (TextView) bindings[24]
                , (TextView) bindings[23]
                , (TextView) bindings[27]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (LinearLayout) bindings[22]
                , (SignaturePad) bindings[28]);

        // Clears the binding tags of the bound views once they are held in fields.
        this.btnInput.setTag(null);
        // Index 0 is the root ScrollView.
        textView15 = (ScrollView) bindings[0];
        textView15.setTag(null);
        textView11 = (TextView) bindings[1];
        textView11.setTag(null);
        textView12 = (TextView) bindings[10];
        textView12.setTag(null);
        textView13 = (TextView) bindings[11];
        textView13.setTag(null);
        textView14 = (TextView) bindings[12];
        textView14.setTag(null);
        textView16 = (TextView) bindings[13];
        textView16.setTag(null);
        textView17 = (TextView) bindings[14];
        textView17.setTag(null);
        textView18 = (TextView) bindings[15];
        textView18.setTag(null);
        textView19 = (TextView) bindings[16];
        textView19.setTag(null);
        textView20 = (TextView) bindings[17];
        textView20.setTag(null);
        textView21 = (TextView) bindings[18];
        textView21.setTag(null);
        textView22 = (TextView) bindings[19];
        textView22.setTag(null);
        textView23 = (TextView) bindings[2];
        textView23.setTag(null);
        textView24 = (TextView) bindings[20];
        textView24.setTag(null);
        textView25 = (TextView) bindings[3];
        textView25.setTag(null);
        textView26 = (TextView) bindings[4];
        textView26.setTag(null);
        textView27 = (TextView) bindings[5];
        textView27.setTag(null);
        textView28 = (TextView) bindings[6];
        textView28.setTag(null);
        textView29 = (TextView) bindings[7];
        textView29.setTag(null);
        textView31 = (TextView) bindings[8];
        textView31.setTag(null);
        textView32 = (TextView) bindings[9];
        textView32.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        synchronized (this) {
            // Only the full-rebind bit, which every mask contains. The first pass therefore fills
            // the order fields, reads every LiveData and attaches the click listener.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock lets a change that arrives mid-pass set its
        // bit again for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Read once into a local so the whole pass uses a single view model even if setViewModel
        // runs meanwhile.
        SignViewModel vm = this.viewModel;

        // Stays null unless 0x80 is set. The notes are shown as read, without the ': ' prefix the
        // other order fields get.
        String orderSoNotesOrderStrValue_1 = null;
        String subscriberNameText = null;
        String customerIdText = null;
        String paymentTypeText = null;
        String orderNoText = null;
        String soNoText = null;
        String driverName2Text = null;
        String pickupPointText = null;
        String subscriberNameBracketText = null;
        String dropPointText = null;
        String subscriberPhoneText = null;
        String driverText = null;
        String vehicleCodeText = null;
        String customerNameText = null;
        String customerCompanyText = null;

        // AppState.currentOrder is a static value that this binding does not observe, so this
        // block runs only for 0x80, at construction and after invalidateAll. After changing the
        // order, call invalidateAll to refresh these fields.
        if ((dirtyFlags & 0x80L) != 0) {
            OrderSo instanceOrderSo = AppState.currentOrder;

            String orderSoSubscriberPhoneOrderStr = null;
            String orderSoDriverCodeOrderStr = null;
            String orderSoSubscriberNameOrderStr = null;
            String orderSoCustomerCompanyOrderStr = null;
            String orderSoPickupPointOrderStr = null;
            String orderSoVehicleCodeOrderSt = null;
            String orderSoDriverNameOrderStr = null;
            String orderSoCustomerIdOrderStr = null;
            String orderSoCustomerNameOrderStr_1 = null;
            String orderSoPaymentTypeOrderStr = null;
            String orderSoDropPointOrderStrValue_3 = null;
            String orderSoSoNoOrderStr = null;
            String orderSoCodeOrderStr = null;
            String orderSoDriverName2OrderStr = null;

            // With no current order, every raw field stays null and the labels below are built
            // from nulls.
            if (instanceOrderSo != null) {
                orderSoSubscriberPhoneOrderStr = instanceOrderSo.getSubscriberPhone();
                orderSoDriverCodeOrderStr = instanceOrderSo.getDriverCode();
                orderSoSubscriberNameOrderStr = instanceOrderSo.getSubscriberName();
                orderSoCustomerCompanyOrderStr = instanceOrderSo.getCustomerCompany();
                orderSoPickupPointOrderStr = instanceOrderSo.getPickupPoint();
                orderSoVehicleCodeOrderSt = instanceOrderSo.getVehicleCode();
                orderSoDriverNameOrderStr = instanceOrderSo.getDriverName();
                orderSoCustomerIdOrderStr = instanceOrderSo.getCustomerId();
                orderSoCustomerNameOrderStr_1 = instanceOrderSo.getCustomerName();
                orderSoPaymentTypeOrderStr = instanceOrderSo.getPaymentType();
                orderSoNotesOrderStrValue_1 = instanceOrderSo.getNotes();
                orderSoCodeOrderStr = instanceOrderSo.getOrderNo();
                orderSoSoNoOrderStr = instanceOrderSo.getSoNo();
                orderSoDriverName2OrderStr = instanceOrderSo.getDriverName2();
                orderSoDropPointOrderStrValue_3 = instanceOrderSo.getDropPoint();
            }

            // Each label is concatPair of the ': ' prefix and the raw value. The subscriber name
            // is also built a second way, wrapped in ': ( ' and ' )', for textView24.
            subscriberPhoneText = StringHelper.concatPair(": ", orderSoSubscriberPhoneOrderStr);
            String driverCodeText = StringHelper.concatPair(": ", orderSoDriverCodeOrderStr);
            String subscriberNameOpenText = StringHelper.concatPair(": ( ", orderSoSubscriberNameOrderStr);
            subscriberNameText = StringHelper.concatPair(": ", orderSoSubscriberNameOrderStr);
            customerCompanyText = StringHelper.concatPair(": ", orderSoCustomerCompanyOrderStr);
            pickupPointText = StringHelper.concatPair(": ", orderSoPickupPointOrderStr);
            vehicleCodeText = StringHelper.concatPair(": ", orderSoVehicleCodeOrderSt);
            customerIdText = StringHelper.concatPair(": ", orderSoCustomerIdOrderStr);
            customerNameText = StringHelper.concatPair(": ", orderSoCustomerNameOrderStr_1);
            paymentTypeText = StringHelper.concatPair(": ", orderSoPaymentTypeOrderStr);
            orderNoText = StringHelper.concatPair(": ", orderSoCodeOrderStr);
            soNoText = StringHelper.concatPair(": ", orderSoSoNoOrderStr);
            driverName2Text = StringHelper.concatPair(": ", orderSoDriverName2OrderStr);
            dropPointText = StringHelper.concatPair(": ", orderSoDropPointOrderStrValue_3);
            // driverText chains three calls: ': ' with the driver code, then a space, then the
            // driver name, so code and name share one line in textView32.
            String driverCodeSpaceText = StringHelper.concatPair(driverCodeText, " ");
            subscriberNameBracketText = StringHelper.concatPair(subscriberNameOpenText, " )");
            driverText = StringHelper.concatPair(driverCodeSpaceText, orderSoDriverNameOrderStr);
        }

        String vmIsLoadingValue = null;
        String showAnimation = null;
        String showErrorDetail = null;
        int vmShowErrorMessageViewVisibility = 0;
        String showPhotoHint = null;
        String verifySoCode = null;

        // 0xff covers every bit, so the view-model reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each mask is the slot's bit plus 0x40 (view model replaced or changed) and 0x80
            // (full rebind). For example, a titleText change sets 0x1, matches only 0xc1 here, and
            // only textView18 is updated.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData instanceOfVmIsLoading = null;
                if (vm != null) {
                    // read vm.titleText
                    instanceOfVmIsLoading = vm.titleText;
                }
                // Passing null when there is no view model drops slot 0's previous observer.
                updateLiveDataRegistration(0, instanceOfVmIsLoading);

                if (instanceOfVmIsLoading != null) {
                    vmIsLoadingValue = (String) instanceOfVmIsLoading.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData vmShowAnimation = null;
                if (vm != null) {
                    // read vm.hintText
                    vmShowAnimation = vm.hintText;
                }
                updateLiveDataRegistration(1, vmShowAnimation);

                if (vmShowAnimation != null) {
                    showAnimation = (String) vmShowAnimation.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData vmShowErrorDetail = null;
                if (vm != null) {
                    // read vm.errorText
                    vmShowErrorDetail = vm.errorText;
                }
                updateLiveDataRegistration(2, vmShowErrorDetail);

                if (vmShowErrorDetail != null) {
                    showErrorDetail = (String) vmShowErrorDetail.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData vmShowErrorMessage = null;
                if (vm != null) {
                    // read vm.isLoading
                    vmShowErrorMessage = vm.isLoading;
                }
                updateLiveDataRegistration(3, vmShowErrorMessage);

                // safeUnbox makes a missing view model or a null value false, so btnInput stays
                // visible in that case.
                boolean showErrorMessageValue = ViewDataBinding.safeUnbox(
                        vmShowErrorMessage != null ? (Boolean) vmShowErrorMessage.getValue() : null);
                if ((dirtyFlags & 0xc8L) != 0) {
                    dirtyFlags |= showErrorMessageValue ? 0x200L : 0x100L;
                }
                // the button is hidden while the flag is set
                vmShowErrorMessageViewVisibility = showErrorMessageValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData vmShowPhotoHint = null;
                if (vm != null) {
                    // read vm.descriptionText
                    vmShowPhotoHint = vm.descriptionText;
                }
                updateLiveDataRegistration(4, vmShowPhotoHint);

                if (vmShowPhotoHint != null) {
                    showPhotoHint = (String) vmShowPhotoHint.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData vmVerifySoCode = null;
                if (vm != null) {
                    // read vm.tollChargesText
                    vmVerifySoCode = vm.tollChargesText;
                }
                // Slot 5 observes vm.tollChargesText, which is shown in textView20.
                updateLiveDataRegistration(5, vmVerifySoCode);

                if (vmVerifySoCode != null) {
                    verifySoCode = (String) vmVerifySoCode.getValue();
                }
            }
        }

        // Runs only with 0x80: the click listener and all fifteen order fields are set together.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnInput.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setText(this.textView11, soNoText);
            TextViewBindingAdapter.setText(this.textView12, driverName2Text);
            TextViewBindingAdapter.setText(this.textView13, pickupPointText);
            TextViewBindingAdapter.setText(this.textView14, dropPointText);
            TextViewBindingAdapter.setText(this.textView19, paymentTypeText);
            TextViewBindingAdapter.setText(this.textView22, orderSoNotesOrderStrValue_1);
            TextViewBindingAdapter.setText(this.textView23, orderNoText);
            TextViewBindingAdapter.setText(this.textView24, subscriberNameBracketText);
            TextViewBindingAdapter.setText(this.textView25, customerIdText);
            TextViewBindingAdapter.setText(this.textView26, subscriberNameText);
            TextViewBindingAdapter.setText(this.textView27, subscriberPhoneText);
            TextViewBindingAdapter.setText(this.textView28, customerCompanyText);
            TextViewBindingAdapter.setText(this.textView29, customerNameText);
            TextViewBindingAdapter.setText(this.textView31, vehicleCodeText);
            TextViewBindingAdapter.setText(this.textView32, driverText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // GONE while vm.isLoading is true, so the button also gives up its layout space.
            this.btnInput.setVisibility(vmShowErrorMessageViewVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.textView16, showPhotoHint);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.textView17, showAnimation);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.textView18, vmIsLoadingValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.textView20, verifySoCode);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.textView21, showErrorDetail);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x80 left by the constructor.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    /**
     * Callback for the ClickHandler built with id 1; both arguments are ignored. When a view model
     * is bound it posts 99 to viewModel.count. postValue delivers on the main thread, so observers
     * see the value after the click returns.
     */
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        SignViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            viewModel.count.postValue(99);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change in observer slot localFieldId to the handler that sets its bit. Slot 6
        // is the view model itself; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelShowAnimation((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelShowErrorDetail((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelShowErrorMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelShowPhotoHint((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelVerifySoCode((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModel((SignViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 observes vm.titleText, so bit 0x1 updates textView18. Only field id 0 counts.
     */
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAnimation(androidx.lifecycle.MutableLiveData ViewModelShowAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowErrorDetail(androidx.lifecycle.MutableLiveData ViewModelShowErrorDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 observes vm.isLoading, and bit 0x8 drives btnInput's visibility.
     */
    private boolean onChangeViewModelShowErrorMessage(androidx.lifecycle.MutableLiveData ViewModelShowErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 observes vm.descriptionText, and bit 0x10 updates textView16.
     */
    private boolean onChangeViewModelShowPhotoHint(androidx.lifecycle.MutableLiveData ViewModelShowPhotoHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifySoCode(androidx.lifecycle.MutableLiveData ViewModelVerifySoCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 handler: a change reported by the view model itself sets 0x40, which re-reads all six
     * LiveData fields.
     */
    private boolean onChangeViewModel(SignViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SignViewModel ViewModel) {
        // Moves slot 6's observation to the new view model before storing it.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x40 is in every view-model mask, so the next pass re-reads and re-registers all six
            // LiveData fields. The order text and the click listener are left as they are.
            mDirtyFlags |= 0x40L;
        }
        // Announces variable id 4, the same id setVariable accepts, while the view model itself is
        // observed through slot 6.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
             // Replaces the flags with 0x80. This rebinds everything, including the order fields
             // read from AppState.currentOrder.
             mDirtyFlags = 0x80L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
