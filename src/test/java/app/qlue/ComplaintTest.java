/*
 * Hosts the complaint fragment in a bare FragmentActivity and checks its two list tabs against the
 * server's qlue data. The tests cover the ids each tab shows, a reply and a rating sent from a
 * response row, the row of a complaint without responses, an empty answer, observers after the
 * view is made again, and the new-complaint dialog with its empty-text check. The @Before step
 * waits until Aktif shows two complaints and Rekap one, so every test starts from that loaded
 * state. adapter() reads whatever adapter a tab's list holds at that moment, and complaint(id)
 * reads the server entry at index id minus one.
 */
package app.qlue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.belnolin.bigbirdaccess.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.AppTest;
import app.databinding.FragmentListQlueBinding2;
import app.view.FragmentTabAdapter;
import app.zalvotix.ComplaintFragment;
import app.zalvotix.ListQlueFragment;
import app.zalvotix.QlueExpandableAdapter;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** KELUHAN: the Aktif and Rekap lists, reply, rating and a new complaint, against data/qlue.json. */
public class ComplaintTest extends AppTest {
    /**
     * The pager's first and second pages, set in openComplaints.
     */
    private ListQlueFragment aktif;
    private ListQlueFragment rekap;

    @Before
    public void openComplaints() {
        loginAs("00012345");
        ComplaintFragment complaints = new ComplaintFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's view right away, so the pager can be read on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, complaints).commitNow();
        FragmentTabAdapter tabs = (FragmentTabAdapter) ((ViewPager) complaints.getView().findViewById(R.id.viewPager)).getAdapter();
        aktif = (ListQlueFragment) tabs.fragments.get(0);
        rekap = (ListQlueFragment) tabs.fragments.get(1);
        // rekap.getView() is checked first; because of the short-circuit &&, adapter(rekap) is
        // never called while that page has no view.
        waitFor(() -> rekap.getView() != null && adapter(aktif).getGroupCount() == 2 && adapter(rekap).getGroupCount() == 1);
    }


    private static QlueExpandableAdapter adapter(ListQlueFragment fragment) {
        // Looked up on each call rather than cached, so that waits see the adapter that follows a
        // reload.
        return (QlueExpandableAdapter) ((ExpandableListView) fragment.getView().findViewById(R.id.expListView)).getExpandableListAdapter();
    }

    private JsonObject complaint(int id) {
        // Assumes complaints are stored in id order from 1; for example, complaint(2) is array
        // element 1.
        return server.data("qlue").getAsJsonArray("complaints").get(id - 1).getAsJsonObject();
    }

    /** Clicks a button of a complaint's first response row and returns the dialog it opens. */
    private AlertDialog openFromChild(int group, int button) {
        ExpandableListView list = aktif.getView().findViewById(R.id.expListView);
        // A null convertView makes the adapter build a fresh row for the complaint's first
        // response.
        adapter(aktif).getChildView(group, 0, true, null, list).findViewById(button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachTabListsItsComplaints() {
        // Aktif holds complaints 1 and 2, and Rekap holds complaint 3.
        assertEquals(1L, adapter(aktif).items.get(0).getId());
        assertEquals(2L, adapter(aktif).items.get(1).getId());
        assertEquals(3L, adapter(rekap).items.get(0).getId());
    }

    @Test
    public void replyAndRatingReachTheServer() {
        AlertDialog reply = openFromChild(0, R.id.ibtnReply);
        ((EditText) reply.findViewById(R.id.etLine2)).setText("Besok pagi saya antar");
        reply.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reply is added as a second response to complaint 1.
        waitFor(() -> complaint(1).getAsJsonArray("Response").size() == 2);
        assertEquals("Besok pagi saya antar", complaint(1).getAsJsonArray("Response").get(1).getAsJsonObject().get("Message").getAsString());

        // The Rating2 button on complaint 2's response row opens the rating dialog.
        AlertDialog rating = openFromChild(1, R.id.ibtnRating2);
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> complaint(2).get("Rating").getAsInt() == 2);
        // Rated, the complaint leaves the Aktif list.
        waitFor(() -> adapter(aktif).getGroupCount() == 1);
    }

    @Test
    public void aComplaintWithoutResponsesGetsAnEmptyRowWithoutButtons() {
        // Complaint 2 loses its responses on the server before the list is loaded again.
        complaint(2).remove("Response");
        aktif.getViewModel().loadQlueList();
        // Waits until the reloaded item 1 really has a null response, not just for the group
        // count, which stays at two.
        waitFor(() -> adapter(aktif).getGroupCount() == 2 && adapter(aktif).items.get(1).getResponse() == null);
        ExpandableListView list = aktif.getView().findViewById(R.id.expListView);
        View row = adapter(aktif).getChildView(0, 0, true, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.layBtn).getVisibility());
        // The row of group 0 is passed back as convertView, so the adapter must clear the text and
        // hide the buttons it showed before.
        row = adapter(aktif).getChildView(1, 0, true, row, list);
        assertEquals("", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.layBtn).getVisibility());
    }

    @Test
    public void anEmptyAnswerEmptiesTheList() {
        JsonArray complaints = server.data("qlue").getAsJsonArray("complaints");
        while (complaints.size() > 0) complaints.remove(0);
        aktif.getViewModel().loadQlueList();
        waitFor(() -> adapter(aktif).getGroupCount() == 0);
    }

    @Test
    public void aListWhoseViewIsMadeAgainKeepsNoOldObservers() {
        aktif.getFragmentManager().beginTransaction().detach(aktif).commitNow();
        // Detaching must remove the observers the old view put on qlueList.
        assertFalse(aktif.getViewModel().qlueList.hasObservers());
        aktif.getFragmentManager().beginTransaction().attach(aktif).commitNow();
        // Attaching again must load and show the two complaints once more.
        waitFor(() -> adapter(aktif).getGroupCount() == 2);
    }

    private AlertDialog openNewComplaint() {
        ((FragmentListQlueBinding2) aktif.viewDataBinding).button.performClick();
        // The dialog is used only once the complaint-code spinner has a selected item, since the
        // spinners are filled after the dialog shows.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.spinKodeAduan) != null
                && ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spinKodeAduan)).getSelectedItem() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void newComplaintAppearsInTheAktifList() {
        AlertDialog dialog = openNewComplaint();
        // The first section and its first complaint code are selected by default.
        assertEquals("OPS", ((Spinner) dialog.findViewById(R.id.spinKodeBagian)).getSelectedItem());
        assertEquals("OPS01", ((Spinner) dialog.findViewById(R.id.spinKodeAduan)).getSelectedItem());
        ((EditText) dialog.findViewById(R.id.etxtIsiAduan)).setText("Ban serep kempes");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> adapter(aktif).getGroupCount() == 3);
        assertEquals("Ban serep kempes", adapter(aktif).items.get(2).getMessage());
        // The new entry takes the name that belongs to the selected complaint code.
        assertEquals("Jadwal kerja", adapter(aktif).items.get(2).getNameComplaint());
    }

    @Test
    public void emptyTextPostsNothing() {
        AlertDialog dialog = openNewComplaint();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Teks aduan harus diisi ..!".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the four complaints it started with.
        assertEquals(4, server.data("qlue").getAsJsonArray("complaints").size());
    }
}
