/*
 * Drives the login screen under Robolectric against the StubServer from AppTest. Each test opens
 * LoginActivity, takes the form's data binding, fills it through login, and reads the result from
 * the activity, toasts, PreferenceStore and the server's users data. The successful case types
 * 12345 and expects 00012345 to be stored and a LastLogin on that server record. The failing cases
 * expect nothing stored and nothing sent.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Login;
import com.belnolin.bigbirdaccess.ui.login.LoginActivity;
import com.belnolin.bigbirdaccess.ui.main.MainActivity;

import app.databinding.LoginFormBinding;
import app.location.PreferenceStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    private LoginActivity activity;

    /**
     * Builds the activity up to resumed and keeps it for the assertions. The binding is the one
     * attached to the first child of android.R.id.content, which is the form's root.
     */
    private LoginFormBinding open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * codeInput takes the NIP and nipInput the password, as the prompt_nip hint check in
     * appStartsToTheLoginForm shows.
     */
    private void login(LoginFormBinding form, String nip, String password) {
        form.codeInput.setText(nip);
        form.nipInput.setText(password);
        form.loginButton.performClick();
    }

    @Test
    public void appStartsToTheLoginForm() {
        LoginFormBinding form = open();
        assertTrue(form.codeInput.isShown());
        assertTrue(form.nipInput.isShown());
        assertEquals(activity.getString(R.string.prompt_nip), form.codeInput.getHint().toString());
    }

    @Test
    public void loginStoresTheDriverAndOpensMain() {
        login(open(), "12345", "rahasia");
        // The answer arrives on a network thread, so the looper runs until the activity finishes
        // after starting the next screen.
        waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("00012345", new PreferenceStore(context()).getString("DriverCode"));
        assertTrue(server.data("users").getAsJsonObject("drivers").getAsJsonObject("00012345").has("LastLogin"));
    }

    @Test
    public void theLoginRequestsTextFormHidesThePassword() {
        Login login = new Login();
        login.setUser("12345");
        login.setPass("rahasia");
        assertTrue(login.toString().contains("User = 12345"));
        assertFalse(login.toString().contains("rahasia"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login(open(), "00012345", "salah");
        waitFor(() -> "NIP atau password salah".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login must leave no DriverCode in the store.
        assertNull(new PreferenceStore(context()).getString2("DriverCode"));
    }

    @Test
    public void emptyFieldsAreMarkedAndNothingIsSent() {
        LoginFormBinding form = open();
        login(form, "", "rahasia");
        assertEquals(activity.getString(R.string.error_nip_required), form.codeInput.getError().toString());
        login(form, "12345", "");
        assertEquals(activity.getString(R.string.error_password_required), form.nipInput.getError().toString());
        // One looper pass lets any request the clicks might have started reach the server before
        // the checks.
        waitFor(() -> true);
        assertTrue(!activity.isFinishing() && !server.data("users").getAsJsonObject("drivers").getAsJsonObject("00012345").has("LastLogin"));
    }
}
