/*
 * Opens SignActivity for a fixed SO placed in AppState.currentOrder and types charges through the
 * input dialog. A signature is drawn with synthetic touch events and then saved, and the tests
 * check the server's sign uploads, the toasts and the screen. The main looper is idled by hand
 * after each step so the work the activity posts is run. NATIVE graphics mode runs drawing through
 * Robolectric's native graphics.
 */
package app.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.AppTest;
import app.res.AppState;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.OrderSo;
import com.belnolin.bigbirdaccess.ui.main.MainActivity;
import com.belnolin.bigbirdaccess.ui.sign.SignActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Duration;
import java.util.Base64;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The finished SO's receipt: charges typed in the input dialog, signature, PDF upload. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignTest extends AppTest {

    /** Opens the receipt of a finished SO and types the toll charges in the input dialog. */
    private SignActivity openAndInput(String tollCharges) {
        loginAs("00012345");
        // The SO is parsed from JSON with Gson into OrderSo and set before the activity is built,
        // because SignActivity reads it on setup.
        AppState.currentOrder = new Gson().fromJson("{\"SoNo\":\"SO-0042\",\"SoYear\":\"2020\",\"TotalTarif\":150000}", OrderSo.class);
        SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnInput).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etLine2)).setText(tollCharges);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both set to now, with no meta state, which is enough for
        // the pad to register a stroke.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Draws a signature and saves. */
    private static void signAndSave(SignActivity activity) {
        View pad = activity.findViewById(R.id.signature);
        // Down, two moves and up make one stroke across the pad.
        touch(pad, MotionEvent.ACTION_DOWN, 20, 20);
        touch(pad, MotionEvent.ACTION_MOVE, 80, 60);
        touch(pad, MotionEvent.ACTION_MOVE, 140, 40);
        touch(pad, MotionEvent.ACTION_UP, 200, 90);
        activity.findViewById(R.id.btnSave).performClick();
    }

    @Test
    public void signedReceiptReachesTheServerAsPdfWithTheCharges() {
        SignActivity activity = openAndInput("25000");
        signAndSave(activity);
        // One second of looper time lets the save and upload steps posted to the main thread run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        JsonArray uploads = server.data("sign").getAsJsonArray("uploads");
        // Waits until the activity has started the next screen, then expects exactly one upload.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(1, uploads.size());
        JsonObject upload = uploads.get(0).getAsJsonObject();
        assertEquals("SO-0042", upload.get("sono").getAsString());
        // The charges reach the server as decimal strings: the typed 25000 is sent as "25000.0",
        // and the cash receipt, left untyped, as "0.0".
        assertEquals("25000.0", upload.get("tollCharges").getAsString());
        assertEquals("0.0", upload.get("cashReceipt").getAsString());
        // ISO-8859-1 maps each decoded byte to one char, so the PDF header compares exactly.
        assertTrue(new String(Base64.getDecoder().decode(upload.get("pdf").getAsString()), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aReceiptThatCannotBeWrittenLeavesTheScreenUsable() {
        SignActivity activity = openAndInput("25000");
        // A directory is created where the receipt file would be written, so writing the receipt
        // fails.
        new File(activity.getFilesDir(), "big-bird-so-receipt.pdf").mkdirs();
        signAndSave(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Gagal Menyimpan"));
        // After the failure, no dialog stays open and both the Save and Clear buttons can be used
        // again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnSave).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnClear).getVisibility());
    }

    @Test
    public void saveWithoutSignatureOrCheckboxUploadsNothing() {
        // No charges are typed and no signature is drawn before saving.
        SignActivity activity = openAndInput("");
        activity.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("Silahkan isi terlebih dahulu bagian tanda tangan", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the server's upload list empty.
        assertEquals(0, server.data("sign").getAsJsonArray("uploads").size());
    }
}
