/*
 * Tests the OPERASIONAL screen against the server's ops data for driver 00012345. openOperational
 * logs in and adds OperationalFragment to a plain activity before each test, keeping the fragment
 * and its view. Tab fragments are found among its child fragments, and the schedule tab's calendar
 * is the first child of that tab. Some tests rewrite the server's schedule rows to fixed years and
 * months and then wait for the schedule data. Another detaches and attaches the screen to check
 * that LiveData observers follow the view.
 */
package app.ops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolin.bigbirdaccess.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.roomorama.caldroid.CaldroidFragment;

import app.AppTest;
import app.grouping.load.GroupingListFragment;
import app.norlenex.load.NorlenexListFragment;
import app.operational.OperationalFragment;
import app.schedule.load.ListScheduleFragment;

import java.text.NumberFormat;
import java.util.Calendar;

import hirondelle.date4j.DateTime;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** OPERASIONAL: the work-day calendar, grouping and norlenex tabs, against data/ops.json. */
public class OperationalTest extends AppTest {
    private OperationalFragment operational;
    private View root;

    @Before
    public void openOperational() {
        loginAs("00012345");
        operational = new OperationalFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, operational).commitNow();
        // root is replaced after reattaching, since lookups through the old view would miss the
        // rebuilt lists.
        root = operational.getView();
    }


    /**
     * Waits for the list to exist and to have at least one row, since the tab's view and its data
     * may not be there yet.
     */
    private RecyclerView filled(int id) {
        waitFor(() -> root.findViewById(id) != null && ((RecyclerView) root.findViewById(id)).getChildCount() > 0);
        return root.findViewById(id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void scheduleColoursTheDaysAndFollowsTheMonth() {
        TabLayout tabs = root.findViewById(R.id.tabLayout);
        assertEquals("Hari Kerja", tabs.getTabAt(0).getText().toString());
        assertEquals("Norlenex", tabs.getTabAt(2).getText().toString());
        RecyclerView details = filled(R.id.detailRecyclerView);
        // The current month's B, I and L days: 3, 5, 10, 12, 17, 24, 31.
        assertEquals(7, details.getAdapter().getItemCount());
        assertEquals("Libur", text(details.getChildAt(0), R.id.tvDetail));

        // The schedule tab is the first child fragment, and the CaldroidFragment is the first
        // child of that tab.
        ListScheduleFragment schedule = (ListScheduleFragment) operational.getChildFragmentManager().getFragments().get(0);
        CaldroidFragment calendar = (CaldroidFragment) schedule.getChildFragmentManager().getFragments().get(0);
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, while the months of date4j's DateTime run from 1 to 12, so
        // one is added. For June, MONTH is 5 and month becomes 6.
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1;
        assertEquals(color(R.color.Green500), color(calendar, new DateTime(year, month, 3, 0, 0, 0, 0)));
        assertEquals(color(R.color.Amber500), color(calendar, new DateTime(year, month, 5, 0, 0, 0, 0)));
        assertEquals(color(R.color.Red500), color(calendar, new DateTime(year, month, 12, 0, 0, 0, 0)));
        // Day 1 is not one of the listed days and is expected to get the BlueA100 background.
        assertEquals(color(R.color.BlueA100), color(calendar, new DateTime(year, month, 1, 0, 0, 0, 0)));

        // Moving to the next month must reload the details to its 2 rows, and moving back must
        // bring the 7 again.
        calendar.nextMonth();
        waitFor(() -> details.getAdapter().getItemCount() == 2);
        calendar.prevMonth();
        waitFor(() -> details.getAdapter().getItemCount() == 7);
    }

    @Test
    public void januaryListsItsOwnDaysNotDecembers() {
        JsonArray rows = server.data("ops").getAsJsonObject("schedules").getAsJsonArray("00012345");
        // The first two rows are pinned to January and December 2030 in place of their
        // MonthOffset. January's list must then hold only its own 7 days and none of December's.
        for (int i = 0; i < 2; i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            row.remove("MonthOffset");
            row.addProperty("Year", "2030");
            row.addProperty("Month", i == 0 ? "1" : "12");
        }
        ListScheduleFragment schedule = (ListScheduleFragment) operational.getChildFragmentManager().getFragments().get(0);
        // The calendar moves only after the schedules are loaded, so the move itself brings up
        // January 2030's details.
        waitFor(() -> schedule.getViewModel().schedules.getValue() != null);
        ((CaldroidFragment) schedule.getChildFragmentManager().getFragments().get(0)).moveToDateTime(new DateTime(2030, 1, 1, 0, 0, 0, 0));
        assertEquals(7, filled(R.id.detailRecyclerView).getAdapter().getItemCount());
    }

    @Test
    public void aThirtyDayMonthColoursNoDayOfTheNext() {
        JsonArray rows = server.data("ops").getAsJsonObject("schedules").getAsJsonArray("00012345");
        JsonObject april = rows.get(0).getAsJsonObject();
        april.remove("MonthOffset");
        april.addProperty("Year", "2030");
        april.addProperty("Month", "4");
        // Only the April 2030 row remains, so the server has no days to colour in May.
        rows.remove(1);
        ListScheduleFragment schedule = child(ListScheduleFragment.class);
        waitFor(() -> schedule.getViewModel().schedules.getValue() != null);
        CaldroidFragment calendar = (CaldroidFragment) schedule.getChildFragmentManager().getFragments().get(0);
        assertEquals(color(R.color.Green500), color(calendar, new DateTime(2030, 4, 3, 0, 0, 0, 0)));
        // April has 30 days. A null background for May 1 shows the colouring stopped at April 30.
        assertNull(calendar.getBackgroundForDateTimeMap().get(new DateTime(2030, 5, 1, 0, 0, 0, 0)));
    }

    @Test
    public void tabsWhoseViewsAreMadeAgainKeepNoOldObservers() {
        ListScheduleFragment schedule = child(ListScheduleFragment.class);
        waitFor(() -> schedule.getViewModel().schedules.getValue() != null);
        // Detaching the parent destroys its view and its tab children's views. The test expects no
        // LiveData observer left on any tab.
        operational.getFragmentManager().beginTransaction().detach(operational).commitNow();
        assertFalse(schedule.getViewModel().schedules.hasObservers());
        assertFalse(schedule.getViewModel().details.hasObservers());
        assertFalse(child(GroupingListFragment.class).getViewModel().groupings.hasObservers());
        assertFalse(child(NorlenexListFragment.class).getViewModel().kondites.hasObservers());
        operational.getFragmentManager().beginTransaction().attach(operational).commitNow();
        root = operational.getView();
        assertEquals(2, filled(R.id.rvNorlenex).getAdapter().getItemCount());
    }

    /**
     * Returns the first child fragment of that class, or fails the test with the class's name when
     * there is none.
     */
    private <T> T child(Class<T> type) {
        for (Fragment f : operational.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    private int color(int res) {
        return ContextCompat.getColor(root.getContext(), res);
    }

    /**
     * Throws NullPointerException when the day has no background, and ClassCastException when the
     * background is not a ColorDrawable.
     */
    private static int color(CaldroidFragment calendar, DateTime day) {
        return ((ColorDrawable) calendar.getBackgroundForDateTimeMap().get(day)).getColor();
    }

    @Test
    public void groupingTabShowsTheDriversGroup() {
        RecyclerView list = filled(R.id.rvGrouping);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("1. Budi Santoso", text(list.getChildAt(0), R.id.tvGroupingName));
        assertEquals("22 / 20", text(list.getChildAt(0), R.id.tvGroupingDays));
    }

    @Test
    public void norlenexTabShowsTheDriversRows() {
        RecyclerView list = filled(R.id.rvNorlenex);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("1. 2024 April", text(list.getChildAt(0), R.id.tvHeader));
        assertEquals("22", text(list.getChildAt(0), R.id.tvNorlenex));
        // 4500000.0 is formatted with the default locale's NumberFormat, so the check holds
        // whatever grouping that locale uses.
        assertEquals(NumberFormat.getInstance().format(4500000.0), text(list.getChildAt(0), R.id.tvRp));
    }
}
