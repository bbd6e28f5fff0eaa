/*
 * Holds the signed-in driver's session values for the UI, copied once from PreferenceStore when
 * the view model is built, plus a LiveData channel for toast messages. The fields are plain
 * snapshots: nothing here writes them back or reloads them, and clearPreferences() wipes the
 * stored file without touching them, so they keep their old values until a new instance is built.
 */
package app.device.token;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.data.UserRepository;
import app.location.PreferenceStore;
import app.view.ObservableViewModel;

public final class SessionStore extends ObservableViewModel {
    public final UserRepository userRepository;
    public final PreferenceStore prefHelper;

    public String token;
    public Boolean tokenSent;
    public String phone;
    public String driverCode;
    public String driverName;
    public String pool;
    public String logoutTime;
    /** A string resource id or plain text for MainActivity to toast. */
    public final MutableLiveData<Object> toastMessage = new MutableLiveData<>();

    public SessionStore(UserRepository userRepository, PreferenceStore prefHelper) {
        this.userRepository = userRepository;
        this.prefHelper = prefHelper;

        token = prefHelper.getString("Token");
        tokenSent = this.prefHelper.getBoolean("TokenSend");
        driverCode = this.prefHelper.getString("DriverCode");
        driverName = this.prefHelper.getString("DriverName");
        pool = this.prefHelper.getString("Pool");
        phone = this.prefHelper.getString("Phone");
        logoutTime = this.prefHelper.getString("LogoutTime");
    }

    /** The drawer header's second line: the driver code. */
    public final String getDrawerSubtitle() {
        return driverCode;
    }

    /**
     * Removes every key from the AppPreferences file and writes the change synchronously with
     * commit(); the boolean result of commit() is ignored.
     */
    public final void clearPreferences() {
        SharedPreferences.Editor editor = this.prefHelper.context.getSharedPreferences("AppPreferences", 0).edit();
        editor.clear();
        editor.commit();
    }

}
