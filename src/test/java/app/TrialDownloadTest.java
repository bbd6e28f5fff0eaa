/*
 * Tests the trial download started from the login screen. download clicks the trial button and
 * accepts the dialog. The tests then follow the result to an ACTION_VIEW intent for the saved
 * file, or to a failure toast when the server has no files.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.ui.login.LoginActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TrialDownloadTest extends AppTest {

    private LoginActivity download() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btnTrial).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return activity;
    }

    @Test
    public void theTrialLandsInDownloadAndOpens() throws Exception {
        LoginActivity activity = download();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        File file = new File(open.getData().getPath());
        assertEquals("Download", file.getParentFile().getName());
        // The saved file must match the server's bytes exactly.
        assertArrayEquals(server.files.get("storage-bucket.example/GB_Access_Trial.apk"), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aMissingTrialShowsTheFailure() {
        // An empty server.files leaves the trial file missing, so the download fails.
        server.files.clear();
        download();
        waitFor(() -> "Download Trial Gagal ..!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
