/*
 * Binds the login layout to a LoginViewModel in both directions. The view model and five of its
 * LiveData are observed under local ids 0 to 5. A change sets a bit in dirtyFlags through
 * onFieldChange, and executeBindings later reads the model and updates only the views whose mask
 * overlaps the set bits. Text watchers push edits back into the view model, and the login button's
 * listener is a ClickHandler with this binding as its callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.belnolin.bigbirdaccess.R;

import app.binding.BindingAdapters;
import app.ui.callbacks.ClickHandler;
import app.ui.login.LoginViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Databinding to handle inputs while logging in.
 */
public class LoginFormBinding extends AbstractLoginBinding implements ClickHandler.ClickCallback {

    /**
     * Views with ids but no binding expressions get slots 7 to 10 of the array mapBindings
     * returns; slots 0 to 6 hold the bound views cast in the private constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.login_scroll, 7);
        viewIdMap.put(R.id.email_login_form, 8);
        viewIdMap.put(R.id.login_form, 9);
        viewIdMap.put(R.id.btnLogin, 10);
    }

    public final View.OnClickListener clickListener;

    /**
     * Copies emailInput's text into the view model's code holder on each edit; with no view model
     * set, the edit is dropped. The three watchers pair emailInput with code, codeInput with nip
     * and nipInput with password, the same pairing executeBindings uses to fill those inputs.
     */
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(emailInput);
            LoginViewModel viewModel = LoginFormBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.code.setValue(value);
            }
        }
    };
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(codeInput);
            LoginViewModel viewModel = LoginFormBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.nip.setValue(value);
            }
        }
    };
    public InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(nipInput);
            LoginViewModel viewModel = LoginFormBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.password.setValue(value);
            }
        }
    };

    /**
     * @param bindingComponent The databinding component.
     * @param root             The root element.
     */
    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and returns 11 slots, one per index the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The localFieldCount of 6 matches the observed ids 0 to 5. The array order decides which
        // view lands in which parameter, so slot numbers must line up with viewIdMap and the
        // layout.
        super(bindingComponent, root, 6,
                (Button) bindings[10]
                , (Button) bindings[6]
                , (CoordinatorLayout) bindings[0]
                , (LinearLayout) bindings[8]
                , (EditText) bindings[5]
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (LinearLayout) bindings[9]
                , (ProgressBar) bindings[1]
                , (ScrollView) bindings[7]
                , (TextView) bindings[2]
        );
        // The tags only served to locate these views during mapBindings, so they are cleared once
        // the views sit in fields.
        this.loginButton.setTag(null);
        this.rootLayout.setTag(null);
        this.emailInput.setTag(null);
        this.codeInput.setTag(null);
        this.nipInput.setTag(null);
        this.progressBar.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);

        synchronized (this) {
            // A first pass with only 0x200 set refreshes every view and installs the listeners,
            // because every mask in executeBindings includes 0x200.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        LoginViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Only an exact empty string is caught here; a null code does not equal "" and goes on
            // to login(). Clicks do nothing while no view model is set.
            if (Intrinsics.areEqual(viewModel.getCode(), "")) {
                // Signal an empty code instead of logging in
                viewModel.emptyCode.setValue(null);
            } else {
                viewModel.login();
            }
        }
    }

    /**
     * Bits 0x1 to 0x10 mark the five LiveData fields and 0x20 the view model. 0x40, 0x80 and 0x100
     * mark its bindable fields 2, 3 and 1, and 0x200 a full rebind. The all-ones start value is
     * replaced by 0x200 in the constructor.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass set fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isCode = false;
        int progressBarVisibility = 0;
        String versionString = null;
        boolean isEmail = false;
        LoginViewModel viewModel = this.viewModel;
        String codeText = null;
        String nipText = null;
        String passwordText = null;
        String emailHint = null;
        boolean isNip = false;
        int emailLoginVisibility = 0;

        // 0x3ff covers every change bit; when none is set, the model is not read and none of the
        // view updates below run either.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x221L) != 0) {
                LiveData isLoading = viewModel != null ? viewModel.isLoading : null;
                updateLiveDataRegistration(0, isLoading);
                // safeUnbox turns a missing LiveData or a null value into false, so the progress
                // bar stays GONE until loading is explicitly true.
                boolean loadingVisible = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
                if ((dirtyFlags & 0x221L) != 0) {
                    if (loadingVisible) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                progressBarVisibility = loadingVisible
                        ? android.view.View.VISIBLE
                        : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x222L) != 0) {
                LiveData intData = viewModel != null ? viewModel.intData : null;
                updateLiveDataRegistration(1, intData);
                // Which input should take focus
                int inputFieldFocus = ViewDataBinding.safeUnbox(intData != null ? (Integer) intData.getValue() : null);
                // Example: an intData value of 2 sets only isNip, so only nipInput gets true in
                // bindRequestFocus; null or any value other than 1, 2 or 3 leaves all three false.
                isEmail = inputFieldFocus == 3;
                isCode = inputFieldFocus == 1;
                isNip = inputFieldFocus == 2;
            }
            if ((dirtyFlags & 0x260L) != 0) {
                if (viewModel != null) {
                    nipText = viewModel.getNip();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    codeText = viewModel.getCode();
                }
            }
            if ((dirtyFlags & 0x224L) != 0) {
                LiveData registrationState = viewModel != null ? viewModel.registrationState : null;
                updateLiveDataRegistration(2, registrationState);
                // Only a registration state of exactly 1 shows emailInput; 0, other numbers or a
                // null value (unboxed to 0) hide it with GONE.
                boolean registered = ViewDataBinding.safeUnbox(registrationState != null ? (Integer) registrationState.getValue() : null) == 1;
                if ((dirtyFlags & 0x224L) != 0) {
                    if (registered) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                emailLoginVisibility = registered ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                if (viewModel != null) {
                    passwordText = viewModel.getPassword();
                }
            }
            if ((dirtyFlags & 0x228L) != 0) {
                LiveData deviceInfo = viewModel != null ? viewModel.deviceInfo : null;
                updateLiveDataRegistration(3, deviceInfo);
                String deviceInfoValue = deviceInfo != null ? (String) deviceInfo.getValue() : null;
                // The device info value, possibly null, is formatted into the version_apk string
                // resource for the version label.
                versionString = versionText.getResources().getString(R.string.version_apk, deviceInfoValue);
            }
            if ((dirtyFlags & 0x230L) != 0) {
                LiveData nipError = viewModel != null ? viewModel.nipError : null;
                updateLiveDataRegistration(4, nipError);
                if (nipError != null) {
                    // The nip error value becomes emailInput's hint below and stays null when
                    // there is no view model.
                    emailHint = (String) nipError.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached only on a full rebind, so setting a new view model alone does
            // not reattach them.
            this.loginButton.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nipInput, null, null, null, codeWatcher);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            this.emailInput.setHint(emailHint);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // codeText, nipText and passwordText go to emailInput, codeInput and nipInput
            // respectively, the same pairing the watchers use in the other direction.
            TextViewBindingAdapter.setText(this.emailInput, codeText);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            this.emailInput.setVisibility(emailLoginVisibility);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            BindingAdapters.bindRequestFocus(this.emailInput, isEmail);
            BindingAdapters.bindRequestFocus(this.codeInput, isCode);
            BindingAdapters.bindRequestFocus(this.nipInput, isNip);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, nipText);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            TextViewBindingAdapter.setText(this.nipInput, passwordText);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            TextViewBindingAdapter.setText(this.versionText, versionString);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId names which observed object changed and matches the ids passed to
        // updateLiveDataRegistration and updateRegistration. Returning true asks the base class to
        // rebind; false ignores the change.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                // The view model itself or one of its bindable properties changed
                if (fieldId == 0) {
                    // fieldId 0 means the whole view model and dirties every mask through 0x20.
                    // Ids 2, 3 and 1 dirty only the nip, password and code texts, and any other id
                    // returns false.
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else if (fieldId == 2) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else if (fieldId == 3) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else if (fieldId == 1) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else {
                    return false;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        // Registering under local id 5 routes the view model's own notifications to onFieldChange
        // case 5; its LiveData are registered later, in executeBindings.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Variable id 4 is the same id setVariable accepts for the view model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with 0x200 alone, which still refreshes all views since
            // each mask includes it.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            if (4 == variableId) {
                setViewModel((LoginViewModel) variable);
            } else {
                variableSet = false;
            }

        return variableSet;
    }
}
