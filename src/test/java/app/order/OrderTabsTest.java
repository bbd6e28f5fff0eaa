/*
 * Checks the four tabs of the order screen: that each tab's list uses the adapter its view model
 * published, and what the today, plan, plan-history and SO adapters hold for driver 00012345. It
 * also covers reloads by pull-to-refresh and by choosing Order again, the new markers on recycled
 * rows, that a re-created tab view shows each message once, an empty current SIO, and the login
 * prompt without a session. Each test builds an OrderScreen, which idles the main looper until the
 * tabs have loaded, then polls with waitFor.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.ui.login.LoginActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonNull;

import app.AppTest;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderTabsTest extends AppTest {

    @Test
    public void eachTabShowsTheServersItemsForTheDriver() throws Exception {
        loginAs("00012345");
        OrderScreen screen = new OrderScreen();
        for (int i = 0; i < 4; i++) {
            OrderViewModel vm = screen.viewModel(i);
            waitFor(() -> vm.adapterData.getValue() != null);
            // The list shows the very adapter object the view model published.
            assertEquals(vm.adapterData.getValue(), screen.list(i).getExpandableListAdapter());
        }
        OrderListAdapter today = (OrderListAdapter) screen.viewModel(0).adapterData.getValue();
        // Group 1 of the today list holds the driver's two SO rows.
        assertEquals(2, today.getChildrenCount(1));
        View header = today.getGroupView(0, true, null, screen.list(0));
        assertEquals("SIO-0001", ((TextView) header.findViewById(R.id.tvSioNoSio)).getText().toString());
        assertNotNull(((ImageView) header.findViewById(R.id.ivSioBarcode)).getDrawable());
        assertEquals("17/12/2026", ((TextView) today.getChildView(0, 0, true, null, screen.list(0)).findViewById(R.id.tvSioTglKeluar)).getText().toString());
        // The driver photo arrives after the adapter, so it is polled on its own.
        waitFor(() -> screen.viewModel(0).driverPhoto != null);
        assertTrue(screen.viewModel(0).driverPhoto.endsWith("photos/00012345.png"));
        // Checks the list's own laid-out child 0 and not a fresh getChildView, so the photo must
        // reach the views the list really shows.
        waitFor(() -> ((ImageView) screen.list(0).getChildAt(0).findViewById(R.id.ivDriverPhoto)).getDrawable() != null);
        assertEquals(2, ((OrderPlanAdapter) screen.viewModel(1).adapterData.getValue()).plans.size());
        assertEquals("ORD-701", ((OrderPlanAdapter) screen.viewModel(2).adapterData.getValue()).plans.get(0).orderNo);
        assertEquals(2, ((OrderSoAdapter) screen.viewModel(3).adapterData.getValue()).orders.size());

        // Pull-to-refresh reloads its own tab.
        Object plans = screen.viewModel(1).adapterData.getValue();
        // SwipeRefreshLayout keeps its listener in a private field, so the test reads it by
        // reflection and calls it directly.
        refreshListener(screen.tab(1).getView().findViewById(R.id.swipe_refresh)).onRefresh();
        // A reload is detected by a new adapter instance.
        waitFor(() -> screen.viewModel(1).adapterData.getValue() != plans);
    }

    @Test
    public void refreshReloadsTheShownTabAfterOrderIsChosenAgain() {
        loginAs("00012345");
        OrderScreen screen = new OrderScreen();
        waitFor(() -> screen.viewModel(0).adapterData.getValue() != null);
        Object shown = screen.viewModel(0).adapterData.getValue();
        NavigationView nav = screen.activity.findViewById(R.id.nav_view);
        // Choosing Order again while it is already shown must leave the Refresh button acting on
        // the shown tab.
        screen.activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_order));
        screen.activity.findViewById(R.id.btnRefresh).performClick();
        waitFor(() -> screen.viewModel(0).adapterData.getValue() != shown);
    }

    @Test
    public void onlyTheNewSoAndPlanAreMarkedNewOnRecycledRows() {
        loginAs("00012345");
        OrderScreen screen = new OrderScreen();
        waitFor(() -> screen.viewModel(0).adapterData.getValue() != null && screen.viewModel(1).adapterData.getValue() != null);
        OrderListAdapter today = (OrderListAdapter) screen.viewModel(0).adapterData.getValue();
        assertEquals(View.GONE, today.getChildView(1, 0, false, null, screen.list(0)).findViewById(R.id.imgNew).getVisibility());
        // After this call, only the row whose SO number matches gets the new marker.
        today.setNewSoNo("SO-1001");
        View row = today.getChildView(1, 0, false, null, screen.list(0));
        assertEquals(View.VISIBLE, row.findViewById(R.id.imgNew).getVisibility());
        // Row 1,0 is passed back as the convertView for child 1, so the adapter must hide a marker
        // left on the recycled row.
        assertEquals(View.GONE, today.getChildView(1, 1, false, row, screen.list(0)).findViewById(R.id.imgNew).getVisibility());

        OrderPlanAdapter plans = (OrderPlanAdapter) screen.viewModel(1).adapterData.getValue();
        // Highlights the first plan by its order number; group 1 then reuses that group view and
        // must come out unmarked.
        plans.highlightOrderNo = plans.plans.get(0).orderNo;
        View group = plans.getGroupView(0, false, null, screen.list(1));
        assertEquals(View.VISIBLE, group.findViewById(R.id.imgNew).getVisibility());
        assertEquals(View.GONE, plans.getGroupView(1, false, group, screen.list(1)).findViewById(R.id.imgNew).getVisibility());
    }

    @Test
    public void aTabWhoseViewIsMadeAgainShowsEachMessageOnce() {
        loginAs("00012345");
        OrderScreen screen = new OrderScreen();
        OrderViewModel vm = screen.viewModel(0);
        waitFor(() -> vm.adapterData.getValue() != null);
        FragmentManager tabs = screen.fragment.getChildFragmentManager();
        // Detaching destroys the tab's view, and its observers on stateData must go with it.
        tabs.beginTransaction().detach(screen.tab(0)).commitNow();
        assertFalse(vm.stateData.hasObservers());
        // Attaching builds the view again and adds observers anew.
        tabs.beginTransaction().attach(screen.tab(0)).commitNow();
        int shown = ShadowToast.shownToastCount();
        // One value must show exactly one toast; an observer left over from the old view would add
        // a second toast.
        vm.stateData.setValue("Sukses");
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) throws Exception {
        // Depends on the library's private field name, mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
    }

    @Test
    public void anEmptyCurrentSioHidesTheList() {
        loginAs("00012345");
        // A JSON null is set before the screen is built, so the first load already sees no current
        // SIO.
        server.data("orders").getAsJsonObject("current").add("00012345", JsonNull.INSTANCE);
        OrderScreen screen = new OrderScreen();
        // Waits for loading to finish, so the list's visibility is checked after the empty answer
        // is handled.
        waitFor(() -> Boolean.FALSE.equals(screen.viewModel(0).isLoadingData.getValue()));
        assertEquals(View.GONE, screen.list(0).getVisibility());
    }

    @Test
    public void withoutLoginTheDialogLeadsToLogin() {
        // No loginAs here, so the screen opens without a session.
        OrderScreen screen = new OrderScreen();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Anda harus login terlebih dahulu ..!", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        screen.awaitStarted(started -> LoginActivity.class.getName().equals(started.getComponent().getClassName()));
    }
}
