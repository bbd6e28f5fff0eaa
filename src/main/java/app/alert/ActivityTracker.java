/*
 * Counts the app's activities that have started but not yet stopped, using the lifecycle
 * callbacks, so a reading of zero means none of them is visible. It takes effect only once
 * registered with the Application.
 */
package app.alert;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    // Number of activities that are started and not yet stopped
    public static int activeCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Paired with the decrement in onActivityStopped. When one activity replaces another, the
        // new one starts before the old one stops, so the count briefly goes up rather than
        // passing through zero.
        activeCount++; }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        activeCount--; }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

}
