/*
 * Holds the login and registration form state and builds the login request. The constructor reads
 * stored preferences: if the boolean stored under "?" is true, it only fires an event; otherwise
 * it fills in the registration label, the registration state, the prompt message, the version and
 * the saved token. login() validates the NIP and password, pads the NIP, builds a Login carrying
 * device details and, when registration is pending, checks the entered code. It then launches
 * LoginCoroutine, which gets this view model and the request.
 */
package app.ui.login;

import android.os.Build;

import androidx.databinding.Bindable;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Login;

import app.data.UserRepository;
import app.location.AppInfo;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;
import app.view.SingleLiveEvent;

import java.util.Arrays;
import java.util.UUID;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends ObservableViewModel {

    public final PreferenceStore prefHelper;
    public final UserRepository userRepository;
    public final MutableLiveData<String> nip;
    public final MutableLiveData<String> password;
    public final MutableLiveData<String> code;
    public final SingleLiveEvent<Object> events;
    /**
     * The only field created at its declaration rather than in the constructor; nothing else in
     * this class uses it.
     */
    public final SingleLiveEvent<Object> emptyCode = new SingleLiveEvent<>();
    public final MutableLiveData<String> nipError;
    public final MutableLiveData<Integer> registrationState;
    public final MutableLiveData<String> deviceInfo;
    public final MutableLiveData<String> codeLabel;
    public final MutableLiveData<Boolean> codeVisible;
    public final AppInfo deviceHelper;
    /**
     * token and tokenSent are loaded only in the constructor's second branch; when the "?" boolean
     * is true they stay null.
     */
    public String token;

    public Boolean tokenSent;

    @Bindable
    public final String getNip() {
        // String.valueOf turns a null LiveData value into the four-character text "null", so these
        // getters never return null and a null field does not count as empty.
        return String.valueOf(this.nip.getValue());
    }

    @Bindable
    public final String getPassword() {
        return String.valueOf(this.password.getValue());
    }

    @Bindable
    public final String getCode() {
        return String.valueOf(this.code.getValue());
    }


    public final void login() {

        boolean passwordEmpty;
        // Validation stops at the first empty field: an empty NIP sets its error text and code 1,
        // and the password is checked only when the NIP is present.
        boolean nipEmpty = getNip().length() == 0;
        boolean flag;
        if (nipEmpty) {
            this.extraData.setValue(R.string.error_nip_required);
            this.intData.setValue(1);
            flag = false;
        } else {
            passwordEmpty = getPassword().length() == 0;
            if (passwordEmpty) {
                this.extraData.setValue(R.string.error_password_required);
                // intData tells observers which field failed: 1 for the NIP, 2 for the password.
                this.intData.setValue(2);
                flag = false;
            } else {
                flag = true;
            }
        }

        if (flag) {

            // pad the NIP with leading zeros to 8 characters
            if(getNip().length() != 8) {
                String stringSemat = "%8s";
                Object[] arr = new Object[]{getNip()};

                String formatted = String.format(stringSemat, Arrays.copyOf(arr, arr.length));
                char padChar = 48;
                String textReplace = formatted.replace(' ', padChar);

                nip.setValue(textReplace);
            }


            // Re-read after the padding, so the request carries the padded NIP.
            String nip = getNip();
            String password = getPassword();
            Login user = new Login();
            try{

                user.setUser(nip);
                user.setPass(password);
                // A new random UUID is generated on every login attempt; it is not read from
                // storage.
                user.setDeviceUniqueId(String.valueOf(UUID.randomUUID()));
                user.setDeviceManufacturer(Build.MANUFACTURER);
                user.setDeviceModel(Build.MODEL);
                user.setAndroidVersionRelease(Build.VERSION.RELEASE);
                user.setAndroidVersionSdk(String.valueOf(Build.VERSION.SDK_INT));
                user.setAndroidVersionCode(deviceHelper.getVersionCodeName());

                String version = null;
                // The APK version is the first three characters of the version name, for example
                // 2.1 from 2.1.5. It stays null when deviceInfo was never set; a version name
                // shorter than three characters throws and ends up in the generic catch.
                if(deviceInfo.getValue()!=null){
                    version = deviceInfo.getValue().substring(0,3);
                }
                user.setApkVersion(version);

                // The code check applies only when registration state 1 was set, which means a
                // registration time is stored.
                if(registrationState.getValue() != null && registrationState.getValue()==1){
                    boolean registerFilled = (getCode() != null ? getCode().length() : 0 ) > 0;
                    // A non-empty code must equal the stored CodeReg, or the request is dropped
                    // and an error shown. An empty code skips the comparison and sends the stored
                    // phone number.
                    if(registerFilled && !Intrinsics.areEqual(getCode(), prefHelper.getString2("CodeReg"))){
                        this.extraData.setValue("Kode Register salah. Silahkan cek kembali.\nAtau kirim ulang kode: Kosongkan kode lalu klik tombol register");
                        user = null;
                    }else{
                        user.setOperatorPhone(prefHelper.getString2("Phone"));
                    }
                }

            }catch (SecurityException e){
                this.extraData.setValue("Error Permision Required");
            }catch (Exception ec){
                this.extraData.setValue(String.valueOf(ec.getMessage()));
            }
            // user is null only after a code mismatch, and then no request is sent.
            if(user!=null){
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginCoroutine(this, user));
            }
        }
    }

    public LoginViewModel(UserRepository userRepository, PreferenceStore prefHelper, AppInfo deviceHelper) {

        if (userRepository == null) {
            Intrinsics.checkNotNullParameter(null, "userRepository");
            throw null;
        }else {
            if (prefHelper == null) {
                Intrinsics.checkNotNullParameter(null, "prefHelper");
                throw null;
            }else {
                if (deviceHelper == null) {
                    Intrinsics.checkNotNullParameter(null, "deviceHelper");
                    throw null;
                }else {
                    this.userRepository = userRepository;
                    this.prefHelper = prefHelper;
                    this.deviceHelper = deviceHelper;
                    this.nip = new MutableLiveData<>("");
                    this.password = new MutableLiveData<>("");
                    this.code = new MutableLiveData<>("");
                    String msg = "";
                    this.events = new SingleLiveEvent<>();
                    this.nipError = new MutableLiveData<>();
                    this.registrationState = new MutableLiveData<>();
                    this.deviceInfo = new MutableLiveData<>();
                    this.codeLabel = new MutableLiveData<>();
                    this.codeVisible = new MutableLiveData<>();

                    // When this stored boolean is true, only the inherited single event fires and
                    // none of the form state below is set, so registrationState and deviceInfo
                    // stay null.
                    if(this.prefHelper.getBoolean2("?")){
                        this.singleEventAny.setValue(null);
                    }else{

                        // Set visibility and registration state
                        this.codeVisible.postValue(true);

                        String registrationTime = prefHelper.getString2("TimeReg");
                        // The state is 1 when a non-empty registration time is stored and 0
                        // otherwise.
                        Integer registrationStateValue = registrationTime != null && registrationTime.length() > 0 ? 1 : 0;
                        this.registrationState.setValue(registrationStateValue);
                        String nipErrMessage = "Kode Registrasi";
                        // A stored time T gives the label Kode Registrasi (T) :. A null time
                        // leaves the parentheses out, and an empty string still adds " ()".
                        if(registrationTime != null) {
                            nipErrMessage = nipErrMessage + " (" + registrationTime + ")";
                        }
                        nipErrMessage = nipErrMessage + " :";
                        String nipErr = nipErrMessage;
                        this.nipError.setValue(nipErr);

                        // Set message
                        msg = msg + "Silahkan DAFTAR kan nomor anda.\nAtau MASUK jika simcard sudah sesuai.";
                        String message = msg;
                        this.stateData.setValue(message);

                        // login() later takes the first three characters of this value as the APK
                        // version.
                        this.deviceInfo.setValue(this.deviceHelper.getVersionName());


                        // Load token and tokenSend
                        this.token = this.prefHelper.getString2("Token");
                        this.tokenSent = this.prefHelper.getBoolean2("TokenSend");
                    }
                }
            }
        }
    }


}
