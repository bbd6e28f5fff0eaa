/*
 * Measures how long a screen stays in the foreground. onResume names the screen and starts a
 * one-second ticker that adds to elapsedMillis. onPause stops the ticker and logs the total as a
 * custom Firebase event. handler and runnable are shared with the ticker, which reposts itself
 * through them, so onResume must run before onPause.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Automatic screen analytics tracking fragment.
 */
abstract public class EngagementFragment extends AnalyticsFragment {

    public Handler handler;
    public Runnable runnable;

    public long elapsedMillis;

    public String screen;

    @Override
    public void onResume() {
        super.onResume();

        // Get screen name
        if (Intrinsics.areEqual(screenName, "")) {
            // An empty screenName falls back to the runtime class's simple name, so a subclass
            // that sets none is reported under its own class name.
            String simpleName = getClass().getSimpleName();
            screenName = simpleName;
        }
        screen = screenName;

        // Track screen engagement time duration using handler
        handler = new Handler();
        // A new handler and ticker replace the previous ones each time onResume runs.
        runnable = new EngagementTicker(this);

        // Start engagement tick
        runnable.run();
    }

    @Override
    public void onPause() {
        super.onPause();
        Context context = getContext();

        // Stop tick
        handler.removeCallbacks(runnable);
        Log.d("finalmillis", String.valueOf(elapsedMillis));
        if (context != null) {
            FirebaseAnalytics analytics = getAnalytics(context);
            String engagementTime = String.valueOf(elapsedMillis);
            Bundle bundle = new Bundle();
            bundle.putString("screen_view", screen);
            bundle.putString("engagement_time", engagementTime);
            analytics.logEvent("user_engagement_custom", bundle);
            // The count resets only after the event was logged; with no context it carries over
            // into the next resume.
            elapsedMillis = 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onScreenExit();
    }
}
