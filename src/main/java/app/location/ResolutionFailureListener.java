/*
 * Failure handler that offers the user a fix for a failed Google Play services call: when the
 * exception says a resolution is required, it starts the resolution's intent from the tracker's
 * context, which must be an Activity. Other status codes are ignored.
 */
package app.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class ResolutionFailureListener implements OnFailureListener {
    public final LocationTracker tracker;

    public ResolutionFailureListener(LocationTracker locationTracker) {
        this.tracker = locationTracker;
    }

    @Override
    public final void onFailure(Exception exc) {
        if (exc != null) {
            // status code 6: the failure can be resolved by the user
            if (((ApiException) exc).getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    ResolvableApiException apiException = (ResolvableApiException) exc;
                    Activity activity = (Activity) this.tracker.context;
                    PendingIntent resolution = apiException.getResolution();
                    if (resolution != null) {
                        // Request code 1 lets the activity recognise the result. Nothing is
                        // launched when the resolution is null.
                        activity.startIntentSenderForResult(resolution.getIntentSender(), 1, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is only printed; the failure is not passed on.
                    e.printStackTrace();
                }
            }
        } else {
            // A null exception ends in a NullPointerException.
            Intrinsics.checkNotNullParameter(exc, "e");
            throw null;
        }
    }
}
