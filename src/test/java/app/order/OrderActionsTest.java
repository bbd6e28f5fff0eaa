/*
 * Drives the order screen of driver 00012345 through its row buttons and checks the effects on the
 * server's order data, on scheduled alarms, and on dialogs, toasts and started intents. Each test
 * logs in, builds an OrderScreen, then clicks views taken from the adapter that a tab's view model
 * published, answering confirmation dialogs through yes(). clickSoButton records the adapter it
 * clicked in the field shown, so each later call waits for a newly loaded list before clicking
 * again. alarm() finds a scheduled alarm by the action of its intent, built from the REMINDER
 * prefix plus a step name.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.ui.sign.SignActivity;
import com.google.gson.JsonObject;

import app.AppTest;
import app.res.AppState;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderActionsTest extends AppTest {

    /**
     * Walks the path again on each call, so waitFor polls the server's current state; once SO-1001
     * is finished, the test expects this to return SO-1002.
     */
    private JsonObject firstSo() {
        return server.data("orders").getAsJsonObject("current").getAsJsonObject("00012345").getAsJsonArray("ListOrderSo").get(0).getAsJsonObject();
    }

    /**
     * The adapter that clickSoButton clicked last; it is null before the first click, so the first
     * call accepts any loaded adapter. JUnit makes a new test instance per test method, so the
     * value never carries over between tests.
     */
    private Object shown;

    /**
     * Alarm actions are this prefix plus a step name; the tests append STARTSO or FINISHSO.
     */
    static final String REMINDER = "com.belnolin.bigbirdaccess.service.AlarmReceiver.ACTION_REMINDER_";

    private AlarmManager alarms() {
        return (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
    }

    /** The scheduled alarm of that action, or null. */
    private ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        // Checks every alarm that Robolectric records as scheduled and compares the action of the
        // intent saved in its PendingIntent; the first match is returned, so if an action is
        // duplicated, only one of the alarms is seen.
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms()).getScheduledAlarms()) {
            if (action.equals(shadowOf(a.operation).getSavedIntent().getAction())) return a;
        }
        return null;
    }

    /** Clicks the button of the first SO's row (in the list loaded since the last click) and answers Yes. */
    private void clickSoButton(OrderScreen screen, int buttonId) {
        OrderViewModel vm = screen.viewModel(0);
        // Waits for an adapter other than the one clicked last, so the click lands on a row built
        // from data loaded after the previous action.
        waitFor(() -> vm.adapterData.getValue() != null && vm.adapterData.getValue() != shown);
        OrderListAdapter adapter = (OrderListAdapter) vm.adapterData.getValue();
        shown = adapter;
        // Group 1, child 0 is the first SO's row; group 0 holds the SIO. A null convertView makes
        // the adapter build a fresh row.
        adapter.getChildView(1, 0, false, null, screen.list(0)).findViewById(buttonId).performClick();
        // Finish is clicked without answering a dialog; Arrive and Start are each followed by Yes
        // on the latest dialog.
        if (buttonId != R.id.btnSoFinish) yes();
    }

    private static void yes() {
        // getLatestDialog returns the most recent dialog, so callers must click only after the
        // dialog they want has been opened.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void arriveStartFinishMovesTheSoThroughItsStatesAndOpensSign() {
        loginAs("00012345");
        OrderScreen screen = new OrderScreen();
        // Arrive sets PreJourney on the server and schedules the STARTSO reminder.
        clickSoButton(screen, R.id.btnSoArrive);
        waitFor(() -> firstSo().get("PreJourney").getAsBoolean());
        waitFor(() -> alarm(REMINDER + "STARTSO") != null);
        clickSoButton(screen, R.id.btnSoStart);
        waitFor(() -> firstSo().get("StartJourney").getAsBoolean());
        waitFor(() -> alarm(REMINDER + "FINISHSO") != null);
        assertNull(alarm(REMINDER + "STARTSO"));
        // In the foreground the reminder shows its dialog over the order screen.
        shadowOf(alarms()).fireAlarm(alarm(REMINDER + "FINISHSO"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The title is read through appcompat's alertTitle id, which shows the dialog is the
        // finish reminder and not some other dialog.
        assertEquals(context().getString(R.string.dialog_finish_so_title), ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        clickSoButton(screen, R.id.btnSoFinish);
        // Finishing sets AppState.currentOrder to the finished SO and starts SignActivity.
        screen.awaitStarted(started -> SignActivity.class.getName().equals(started.getComponent().getClassName()));
        assertEquals("SO-1001", AppState.currentOrder.soNo);
        // The receipt shows the SO's pickup, the finish of now and the SO's own overtime (20000 + 50000 + 0).
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        assertEquals("17/12/2026", text(sign, R.id.departTime));
        assertEquals("08:00", text(sign, R.id.departHour));
        // The end date is compared with today's date, so the test holds on any day; the end hour
        // is only checked for its HH:mm shape, because the minute may change during the run.
        assertEquals(": " + new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(sign, R.id.endTime));
        assertTrue(text(sign, R.id.endHour).matches("\\d\\d:\\d\\d"));
        // The expected total is formatted with the default locale's number format, the same way
        // the screen formats it.
        assertEquals(": Rp. " + NumberFormat.getNumberInstance().format(820000), sign.getViewModel().titleText.getValue());
        LinearLayout form = sign.findViewById(R.id.formParent);
        // No text line of the receipt form may contain "null", which would show up if a field were
        // missing.
        for (int i = 0; i < form.getChildCount(); i++) {
            View line = form.getChildAt(i);
            assertFalse(line instanceof TextView && ((TextView) line).getText().toString().contains("null"));
        }
        // The server's first SO is now the next one in the list.
        assertEquals("SO-1002", firstSo().get("SoNo").getAsString());
        // The finished SO adds to the driver's history, which then holds three entries.
        assertEquals(3, server.data("orders").getAsJsonObject("history").getAsJsonArray("00012345").size());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmingAnOfferedPlanConfirmsItOnTheServer() {
        loginAs("00012345");
        OrderScreen screen = new OrderScreen();
        // Tab 1 is the plan tab, backed by an OrderPlanAdapter.
        OrderViewModel vm = screen.viewModel(1);
        waitFor(() -> vm.adapterData.getValue() != null);
        ((OrderPlanAdapter) vm.adapterData.getValue()).getChildView(0, 0, true, null, screen.list(1)).findViewById(R.id.btnConfirm).performClick();
        yes();
        JsonObject plan = server.data("orders").getAsJsonObject("plans").getAsJsonArray("00012345").get(0).getAsJsonObject();
        // The plan object is read once and then polled, so the wait ends when the server flips
        // Confirmed on that same entry.
        waitFor(() -> plan.get("Confirmed").getAsBoolean());
        waitFor(() -> "Berhasil konfirm order ..!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sioFinishWithAnEmptyRequiredFieldSendsNothingThenSppFinishes() {
        loginAs("00067890");
        OrderScreen screen = new OrderScreen();
        OrderViewModel vm = screen.viewModel(0);
        waitFor(() -> vm.adapterData.getValue() != null);
        View sio = ((OrderListAdapter) vm.adapterData.getValue()).getChildView(0, 0, true, null, screen.list(0));
        sio.findViewById(R.id.btnSioFinish).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etLine5)).setText("30");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The refusal shows a toast, keeps the dialog open and sends nothing, so the server has no
        // FinalKM yet.
        waitFor(() -> "Harap isi KM Akhir & Liter BBM".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        JsonObject serverSio = server.data("orders").getAsJsonObject("current").getAsJsonObject("00067890");
        assertFalse(serverSio.has("FinalKM"));
        ((EditText) dialog.findViewById(R.id.etLine4)).setText("30750");
        // The adapter is recorded here, so that a new adapter after the finish shows the list was
        // reloaded.
        Object beforeSioFinish = vm.adapterData.getValue();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> serverSio.has("FinalKM"));
        // The server stores FinalKM as the string that was typed.
        assertEquals("30750", serverSio.get("FinalKM").getAsString());
        assertNotNull(serverSio.get("LiterBBM"));

        // The SPP's Yes (a later dialog) finishes the SPP, not the SIO, and its result is shown.
        waitFor(() -> !dialog.isShowing() && vm.adapterData.getValue() != beforeSioFinish);
        ((OrderListAdapter) vm.adapterData.getValue()).getChildView(0, 0, true, null, screen.list(0)).findViewById(R.id.btnSppFinish).performClick();
        // Yes answers the SPP dialog, which is now the latest dialog, so the click cannot reach
        // the closed SIO dialog.
        yes();
        JsonObject spp = serverSio.getAsJsonObject("OrderSpp");
        // Finishing clears the SPP's Showed flag on the server and records a FinishedAt value.
        waitFor(() -> !spp.get("Showed").getAsBoolean());
        assertEquals("20261217 164500", spp.get("FinishedAt").getAsString());
        // The server's result, the text "true", is shown as a toast.
        waitFor(() -> "true".equals(ShadowToast.getTextOfLatestToast()));
        // The list is loaded again, without the finished SPP.
        waitFor(() -> ((OrderListAdapter) vm.adapterData.getValue()).getChildView(0, 0, true, null, screen.list(0)).findViewById(R.id.laySpp).getVisibility() == View.GONE);
    }

    @Test
    public void aPointOpensTheMapAppAndAPhoneTheDialer() {
        loginAs("00012345");
        OrderScreen screen = new OrderScreen();
        OrderViewModel vm = screen.viewModel(0);
        waitFor(() -> vm.adapterData.getValue() != null);
        // The first SO's row, where the pickup point and the customer phone are clickable.
        View so = ((OrderListAdapter) vm.adapterData.getValue()).getChildView(1, 0, false, null, screen.list(0));
        so.findViewById(R.id.tvSoPickupPoint).performClick();
        // With no map app installed, the click only shows a toast and starts nothing.
        waitFor(() -> "Pasang Aplikasi GOOGLE MAPS / WAZE ..!".equals(ShadowToast.getTextOfLatestToast()));
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        maps.applicationInfo = new ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        // Robolectric's package manager is given a package with the maps package name, so the app
        // finds a map app on the next click.
        shadowOf(context().getPackageManager()).installPackage(maps);
        so.findViewById(R.id.tvSoPickupPoint).performClick();
        // The started intent is aimed at that package and carries a geo URI with the SO's pickup
        // coordinates.
        screen.awaitStarted(started -> maps.packageName.equals(started.getPackage()) && "geo:0,0?q=-6.2000,106.8166".equals(started.getDataString()));
        so.findViewById(R.id.tvCustPhone).performClick();
        // The phone number opens the dialer with a tel URI and does not place a call.
        screen.awaitStarted(started -> Intent.ACTION_DIAL.equals(started.getAction()) && "tel:0811000111".equals(started.getDataString()));
    }
}
