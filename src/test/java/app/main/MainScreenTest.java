/*
 * Tests MainActivity: its drawer and navigation, logout, the force-logout alarm, reminder
 * broadcasts, and the device token sent to the server. The helpers are static so LocationTest can
 * use them too. startMain resets ActivityTracker.activeCount before starting the activity, idle
 * moves the main looper's clock, and alarm finds a scheduled alarm by its intent's action. Results
 * are read from started intents, dialogs, notifications, PreferenceStore and the server's users
 * data.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.service.AlarmReceiver;
import com.belnolin.bigbirdaccess.service.MyFirebaseMessagingService;
import com.belnolin.bigbirdaccess.ui.login.LoginActivity;
import com.belnolin.bigbirdaccess.ui.main.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;

import app.AppTest;
import app.administration.AdministrationFragment;
import app.alert.ActivityTracker;
import app.location.PreferenceStore;
import app.operational.OperationalFragment;
import app.order.OrderFragment;
import app.ui.info.InfoFragment;
import app.zalvotix.ComplaintFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's drawer, logout, session expiry and device token. */
public class MainScreenTest extends AppTest {
    static final String FORCE_LOGOUT = "com.belnolin.bigbirdaccess.service.AlarmReceiver.ACTION_FORCE_LOGOUT";

    /**
     * activeCount is static and outlives a test, so it is zeroed before each start.
     */
    static MainActivity startMain() {
        ActivityTracker.activeCount = 0;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns the first scheduled alarm whose PendingIntent holds an intent with that action, or
     * null when none is left. The logout test relies on that null to show the alarm was cancelled.
     */
    static ShadowAlarmManager.ScheduledAlarm alarm(Context context, String action) {
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (action.equals(shadowOf(a.operation).getSavedIntent().getAction())) return a;
        }
        return null;
    }

    /** Whether the login screen was opened (by the activity or from the application). */
    boolean loginOpened(MainActivity activity) {
        // getNextStartedActivity removes each intent it returns, so this consumes the queues, and
        // a second call finds nothing. The activity's queue and the application's queue are both
        // searched, because either may start the login screen.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            if (LoginActivity.class.getName().equals(i.getComponent().getClassName())) return true;
        }
        for (Intent i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null; i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (LoginActivity.class.getName().equals(i.getComponent().getClassName())) return true;
        }
        return false;
    }

    @Test
    public void drawerShowsDriverAndOpensEachFragment() {
        loginAs("00012345");
        MainActivity activity = startMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, and the idle lets its header bind the stored driver
        // name, code and pool.
        drawer.openDrawer(GravityCompat.START, false);
        idle(1000);
        assertEquals("Budi Santoso", ((TextView) activity.findViewById(R.id.tvDrawerLine1)).getText().toString());
        assertEquals("00012345", ((TextView) activity.findViewById(R.id.tvDrawerLine2)).getText().toString());
        assertEquals("Pool Cawang", ((TextView) activity.findViewById(R.id.tvDrawerLine3)).getText().toString());

        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The three arrays line up by index: menu item, expected fragment class and expected
        // action bar title.
        int[] items = {R.id.nav_ops, R.id.nav_qlue, R.id.nav_adm, R.id.nav_version, R.id.nav_order};
        Class<?>[] screens = {OperationalFragment.class, ComplaintFragment.class, AdministrationFragment.class, InfoFragment.class, OrderFragment.class};
        String[] titles = {"OPERASIONAL", "KELUHAN", "ADMINISTRASI", "INFO", "ORDER"};
        for (int i = 0; i < items.length; i++) {
            // The listener is called directly instead of clicking the menu. Then 700 ms of looper
            // time passes for the fragment transaction and the title change.
            activity.onNavigationItemSelected(nav.getMenu().findItem(items[i]));
            idle(700);
            assertTrue(titles[i], screens[i].isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)));
            assertEquals(titles[i], activity.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void logoutClearsSessionAndReturnsToLogin() {
        loginAs("00012345");
        MainActivity activity = startMain();
        // Starting the main screen with a session schedules the FORCE_LOGOUT alarm, and logging
        // out must cancel it.
        assertNotNull(alarm(activity, FORCE_LOGOUT));
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_exit));
        // The session is cleared at once, before the looper runs.
        assertNull(new PreferenceStore(context()).getString2("DriverCode"));
        idle(1000);
        assertTrue(loginOpened(activity));
        assertNull(alarm(activity, FORCE_LOGOUT));
    }

    @Test
    public void forceLogoutAlarmShowsExpiryAndOpensLogin() {
        PreferenceStore prefs = loginAs("00012345");
        MainActivity activity = startMain();
        ShadowAlarmManager.ScheduledAlarm alarm = alarm(activity, FORCE_LOGOUT);
        // The alarm time is the LogoutTime that loginAs stored: the current time plus 86,400,000
        // ms, so the session ends one day after login.
        assertEquals(Long.parseLong(prefs.getString("LogoutTime")), alarm.triggerAtTime);
        shadowOf(activity.getSystemService(AlarmManager.class)).fireAlarm(alarm);
        // The test expects the expiry dialog and the cleared session within 3100 ms, and the login
        // screen after 5000 ms more.
        idle(3100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(prefs.getString2("DriverCode"));
        idle(5000);
        assertTrue(loginOpened(activity));
    }

    /** The dialogs that one start reminder broadcast opens. */
    static int dialogsForAReminder(Context context) {
        // Counts every dialog shown so far, so the difference is the dialogs this one broadcast
        // opened.
        int before = ShadowDialog.getShownDialogs().size();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("FCM").putExtra(".NotifType", ".ReminderStartSo"));
        idle(100);
        return ShadowDialog.getShownDialogs().size() - before;
    }

    @Test
    public void aClosedMainScreenNoLongerAnswersReminders() {
        loginAs("00012345");
        ActivityTracker.activeCount = 0;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The first count includes dialogs from any other receiver still registered. After
        // destroy, exactly one fewer is expected: the main screen's own dialog.
        int whileOpen = dialogsForAReminder(context());
        main.pause().stop().destroy();
        assertEquals(whileOpen - 1, dialogsForAReminder(context()));
    }

    @Test
    public void forceLogoutInBackgroundPostsNotification() {
        // With activeCount at 0, the test expects exactly one notification from the force-logout
        // alarm.
        ActivityTracker.activeCount = 0;
        new AlarmReceiver().onReceive(context(), new Intent(FORCE_LOGOUT));
        idle(3100);
        assertEquals(1, shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications().size());
    }

    @Test
    public void deviceTokenReachesServer() {
        loginAs("00012345");
        startMain();
        String token = FirebaseInstanceId.getInstance().getToken();
        // Waits until the server's record for the driver holds the device's messaging token as
        // DeviceToken.
        waitFor(() -> token.equals(tokenSentFor("00012345")));
    }

    @Test
    public void newMessagingTokenReachesServer() {
        loginAs("00012345");
        // The service is created and given a new token directly, with no main screen started.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-2");
        waitFor(() -> "fcm-token-2".equals(tokenSentFor("00012345")));
    }

    String tokenSentFor(String driverCode) {
        JsonElement sent = server.data("users").getAsJsonObject("drivers").getAsJsonObject(driverCode).get("DeviceToken");
        // A missing DeviceToken and a JSON null both count as none sent. They give null, so the
        // equals check in waitFor stays false.
        return sent == null || sent.isJsonNull() ? null : sent.getAsString();
    }
}
