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

import k.o.n_2;

import p.q.c.Intrinsics;

public final class LoginViewModel extends ObservableViewModel {

    public final PreferenceStore prefHelper;
    public final UserRepository userRepository;
    public final n_2<String> nip;
    public final n_2<String> password;
    public final n_2<String> code;
    public final SingleLiveEvent<Object> events;
    public final n_2<String> nipError;
    public final n_2<Integer> registrationState;
    public final n_2<String> deviceInfo;
    public final n_2<String> codeLabel;
    public final n_2<Boolean> codeVisible;
    public final AppInfo deviceHelper;
    public String token;

    public Boolean tokenSent;

    @Bindable
    public final String getNip() {
        return String.valueOf(this.nip.d());
    }

    @Bindable
    public final String getPassword() {
        return String.valueOf(this.password.d());
    }

    @Bindable
    public final String getCode() {
        return String.valueOf(this.code.d());
    }


    public final void login() {

        boolean passwordEmpty;
        boolean nipEmpty = getNip().length() == 0;
        boolean flag;
        if (nipEmpty) {
            this.extraData.i(Integer.valueOf(R.string.error_nip_required));
            this.intData.i(1);
            flag = false;
        } else {
            passwordEmpty = getPassword().length() == 0;
            if (passwordEmpty) {
                this.extraData.i(Integer.valueOf(R.string.error_password_required));
                this.intData.i(2);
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
                Intrinsics.b(formatted, "java.lang.String.format(format, *args)");
                char padChar = 48;
                String textReplace = p.u.e.s(formatted, ' ', padChar, false, 4);

                nip.i(textReplace);
            }


            String nip = getNip();
            String password = getPassword();
            Login user = new Login();
            try{

                user.setUser(nip);
                user.setPass(password);
                user.setDeviceUniqueId(String.valueOf(UUID.randomUUID()));
                user.setDeviceManufacturer(Build.MANUFACTURER);
                user.setDeviceModel(Build.MODEL);
                user.setAndroidVersionRelease(Build.VERSION.RELEASE);
                user.setAndroidVersionSdk(String.valueOf(Build.VERSION.SDK_INT));
                user.setAndroidVersionCode(deviceHelper.getVersionCodeName());

                String version = null;
                if(deviceInfo.d()!=null){
                    version = deviceInfo.d().substring(0,3);
                }
                user.setApkVersion(version);

                if(registrationState.d() != null && registrationState.d()==1){
                    boolean registerFilled = (getCode() != null ? getCode().length() : 0 ) > 0;
                    if(registerFilled && !Intrinsics.a(getCode(), prefHelper.getString2("CodeReg"))){
                        this.extraData.i("Kode Register salah. Silahkan cek kembali.\nAtau kirim ulang kode: Kosongkan kode lalu klik tombol register");
                        user = null;
                    }else{
                        user.setOperatorPhone(prefHelper.getString2("Phone"));
                    }
                }

            }catch (SecurityException e){
                this.extraData.i("Error Permision Required");
            }catch (Exception ec){
                this.extraData.i(String.valueOf(ec.getMessage()));
            }
            if(user!=null){
                p.m.n_2.D(j.a.a.a.a.M(this), null, null, new LoginCoroutine(this, user, null), 3, null);
            }
        }
    }

    public LoginViewModel(UserRepository userRepository, PreferenceStore prefHelper, AppInfo deviceHelper) {

        if (userRepository == null) {
            Intrinsics.f("userRepository");
            throw null;
        }else {
            if (prefHelper == null) {
                Intrinsics.f("prefHelper");
                throw null;
            }else {
                if (deviceHelper == null) {
                    Intrinsics.f("deviceHelper");
                    throw null;
                }else {
                    this.userRepository = userRepository;
                    this.prefHelper = prefHelper;
                    this.deviceHelper = deviceHelper;
                    this.nip = new n_2<>("");
                    this.password = new n_2<>("");
                    this.code = new n_2<>("");
                    String msg = "";
                    this.events = new SingleLiveEvent<>();
                    this.nipError = new n_2<>();
                    this.registrationState = new n_2<>();
                    this.deviceInfo = new n_2<>();
                    this.codeLabel = new n_2<>();
                    this.codeVisible = new n_2<>();

                    if(this.prefHelper.getBoolean2("?")){
                        this.singleEventAny.i(null);
                    }else{

                        // Set visibility and registration state
                        this.codeVisible.j(true);

                        String registrationTime = prefHelper.getString2("TimeReg");
                        Integer registrationStateValue = registrationTime != null && registrationTime.length() > 0 ? 1 : 0;
                        this.registrationState.i(registrationStateValue);
                        String nipErrMessage = "Kode Registrasi";
                        if(registrationTime != null) {
                            nipErrMessage = nipErrMessage + " (" + registrationTime + ")";
                        }
                        nipErrMessage = nipErrMessage + " :";
                        String nipErr = nipErrMessage;
                        this.nipError.i(nipErr);

                        // Set message
                        msg = msg + "Silahkan DAFTAR kan nomor anda.\nAtau MASUK jika simcard sudah sesuai.";
                        String message = msg;
                        this.stateData.i(message);

                        this.deviceInfo.i(this.deviceHelper.getVersionName());


                        // Load token and tokenSend
                        this.token = this.prefHelper.getString2("Token");
                        this.tokenSent = this.prefHelper.getBoolean2("TokenSend");
                    }
                }
            }
        }
    }


}
