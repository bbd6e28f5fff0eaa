package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import app.location.PreferenceStore;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Base of the app's tests: the stand-in server runs with fresh data, Koin stops after each test. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // A device has an ANDROID_ID, which every request sends; Robolectric's has none.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric");
    }

    @After
    public void stopKoin() throws InterruptedException {
        // Calls still on their way answer to this test's screens, not during the next test's start.
        KoinApplication koin = GlobalContext.getOrNull();
        if (koin != null) {
            OkHttpClient client = koin.getKoin().get(JvmClassMappingKt.getKotlinClass(OkHttpClient.class), null, null);
            for (long end = System.currentTimeMillis() + 15_000; client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        GlobalContext.stop();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the session that a successful login of that driver stores. */
    protected PreferenceStore loginAs(String driverCode) {
        PreferenceStore prefs = new PreferenceStore(context());
        prefs.putBoolean("?", true);
        prefs.putString("DriverCode", driverCode);
        JsonObject driver = server.data("users").getAsJsonObject("drivers").getAsJsonObject(driverCode);
        prefs.putString("DriverName", driver.get("DriverName").getAsString());
        prefs.putString("Pool", driver.get("Pool").getAsString());
        prefs.putString("LogoutTime", String.valueOf(System.currentTimeMillis() + 86_400_000L));
        return prefs;
    }

    /**
     * Runs the main looper, its clock moving, until the condition holds (network answers arrive on
     * other threads; screens load after a delay).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
