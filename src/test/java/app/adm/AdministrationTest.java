/*
 * Tests the ADMINISTRASI tabs and InfoFragment against the server's adm data. show hosts a
 * fragment in a plain FragmentActivity. Each test logs a driver in with loginAs, waits until a
 * list is filled from the server, and reads its rows by view id. Some tests edit the server's JSON
 * first, so the screen fetches the edited data. Another test detaches and attaches a tab to check
 * that its LiveData observers follow the view's life.
 */
package app.adm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnolin.bigbirdaccess.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.AppTest;
import app.administration.AdministrationFragment;
import app.administration.commission.CommissionListFragment;
import app.databinding.RefreshListBinding;
import app.ui.info.InfoFragment;
import app.view.FragmentTabAdapter;


import org.junit.Test;
import org.robolectric.Robolectric;

/** The ADMINISTRASI tabs and the INFO screen, against the stand-in server's data/adm.json. */
public class AdministrationTest extends AppTest {

    /**
     * commitNow adds the fragment at once, so its view exists when this returns. The returned
     * content container is where the fragment's views are searched.
     */
    private View show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity.findViewById(android.R.id.content);
    }


    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the list to exist and to have at least one row, since the tab's view and its rows
     * may not be there yet.
     */
    private static RecyclerView filledList(View root, int id) {
        waitFor(() -> root.findViewById(id) != null && ((RecyclerView) root.findViewById(id)).getChildCount() > 0);
        return root.findViewById(id);
    }

    @Test
    public void savingTabShowsTheDriversSavings() {
        loginAs("00012345");
        View root = show(new AdministrationFragment());
        RecyclerView list = filledList(root, R.id.rvSaving);
        TabLayout tabs = root.findViewById(R.id.tabLayout);
        assertEquals("Tabungan", tabs.getTabAt(0).getText().toString());
        assertEquals("Hutang", tabs.getTabAt(1).getText().toString());
        assertEquals("Komisi", tabs.getTabAt(2).getText().toString());
        // Driver 00012345 has two saving rows in the server data.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Setoran tabungan April", text(list.getChildAt(0), R.id.tvHeadText));
        // App sets the Indonesian locale, which groups thousands with dots.
        assertEquals("1.250.000", text(list.getChildAt(0), R.id.tvSldTab));
    }

    @Test
    public void loanTabShowsTheDriversLoans() {
        loginAs("00067890");
        RecyclerView list = filledList(show(new AdministrationFragment()), R.id.rvLoan);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("HT-2024-031", text(list.getChildAt(0), R.id.tvKodeHutang));
        assertEquals("400.000", text(list.getChildAt(0), R.id.tvSaldoAkhir));
    }

    @Test
    public void commissionTabShowsTheDriversCommissions() {
        loginAs("00012345");
        // Before the screen loads, the first commission's first detail gets the nine-digit amount
        // 123456789. A copy of that item without KomisiDetail is appended as a second item.
        JsonArray items = server.data("adm").getAsJsonObject("commissions").getAsJsonArray("00012345").get(0).getAsJsonObject().getAsJsonArray("KomisiItem");
        items.get(0).getAsJsonObject().getAsJsonArray("KomisiDetail").get(0).getAsJsonObject().addProperty("Amount", 123456789);
        JsonObject withoutDetails = items.get(0).getAsJsonObject().deepCopy();
        withoutDetails.remove("KomisiDetail");
        items.add(withoutDetails);
        View root = show(new AdministrationFragment());
        // More than one child means the group row and at least one item row are laid out.
        waitFor(() -> root.findViewById(R.id.expListView) != null && ((ExpandableListView) root.findViewById(R.id.expListView)).getChildCount() > 1);
        ExpandableListView list = root.findViewById(R.id.expListView);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("02-05-2024 08:30", text(list.getChildAt(0), R.id.tvTanggal));
        View item = list.getChildAt(1);
        assertEquals("SO-240502-01", text(item, R.id.tvNoSoAdj));
        // Clicking the item's upper part expands it, which makes tlay2 and its details visible.
        item.findViewById(R.id.layUpper).performClick();
        assertEquals(View.VISIBLE, item.findViewById(R.id.tlay2).getVisibility());
        RecyclerView details = item.findViewById(R.id.recyclerDetails);
        assertEquals(2, details.getAdapter().getItemCount());
        // The holder is made and bound directly, so the check does not depend on the detail list
        // having laid out rows. 123456789 must show as 123.456.789.
        RecyclerView.ViewHolder first = details.getAdapter().createViewHolder(details, 0);
        details.getAdapter().bindViewHolder(first, 0);
        assertEquals("123.456.789", text(first.itemView, R.id.tvAmount));

        // The row made again for the item without details shows none of the first item's.
        View recycled = list.getExpandableListAdapter().getChildView(0, 1, false, item, list);
        // The expanded first row is passed as convertView. A null adapter then means none of the
        // first item's details were left on the reused row.
        assertNull(((RecyclerView) recycled.findViewById(R.id.recyclerDetails)).getAdapter());
    }

    @Test
    public void aCommissionTabWhoseViewIsMadeAgainKeepsNoOldObservers() {
        loginAs("00012345");
        View root = show(new AdministrationFragment());
        waitFor(() -> root.findViewById(R.id.expListView) != null && ((ExpandableListView) root.findViewById(R.id.expListView)).getChildCount() > 1);
        // The ViewPager's FragmentTabAdapter holds the tab fragments, with the commission list at
        // index 2.
        FragmentTabAdapter tabs = (FragmentTabAdapter) ((ViewPager) root.findViewById(R.id.viewPager)).getAdapter();
        CommissionListFragment commissions = (CommissionListFragment) tabs.fragments.get(2);
        // Detaching destroys the fragment's view, so the test expects no observer left. Attaching
        // makes the view again and must observe once more.
        commissions.getFragmentManager().beginTransaction().detach(commissions).commitNow();
        assertFalse(commissions.getViewModel().commissionsLiveData.hasObservers());
        commissions.getFragmentManager().beginTransaction().attach(commissions).commitNow();
        assertTrue(commissions.getViewModel().commissionsLiveData.hasObservers());
    }

    @Test
    public void infoShowsTheServersVersionAndRefreshes() {
        InfoFragment fragment = new InfoFragment();
        show(fragment);
        RefreshListBinding binding = (RefreshListBinding) fragment.binding;
        // Waiting on the service version covers the fetch. The other fields and the hidden
        // progress bar are expected to be in place by then.
        waitFor(() -> "Service Version : 2.4.1".equals(binding.textView3.getText().toString()));
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals("Mobile Version : 1.0.0", binding.textView2.getText().toString());
        assertEquals("Service Released Type : Production", binding.textView4.getText().toString());
        assertEquals("Service Released Date : 20-04-2024 10:00", binding.textView5.getText().toString());
        String changelog = binding.textView6.getText().toString();
        assertTrue(changelog.startsWith("Perbaikan"));
        // The changelog is shown as text, with its HTML tags not printed.
        assertFalse(changelog.contains("<b>"));
        // Pull-to-refresh runs this callback.
        server.data("adm").getAsJsonObject("version").addProperty("VersionId", "2.4.2");
        binding.mCallback1.invoke();
        // Seeing 2.4.2 proves the refresh fetched again instead of keeping the first answer.
        waitFor(() -> "Service Version : 2.4.2".equals(binding.textView3.getText().toString()));
    }
}
