package app.location;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;

public final class ResolutionFailureListener implements d.f.a.b.l.e {
    public final LocationTracker tracker;

    public ResolutionFailureListener(LocationTracker locationTracker) {
        this.tracker = locationTracker;
    }

    @Override
    public final void c(Exception exc) {
        if (exc != null) {
            // status code 6: the failure can be resolved by the user
            if (((d.f.a.b.d.m.b) exc).e.f == 6) {
                try {
                    // Both casts assume their types: another exception type, or a tracker built
                    // with a non-Activity context, throws ClassCastException.
                    d.f.a.b.d.m.b apiException = (d.f.a.b.d.m.g) exc;
                    Activity activity = (Activity) this.tracker.context;
                    Status status = apiException.e;
                    if (status.h != null) {
                        // Request code 1 lets the activity recognise the result. Nothing is
                        // launched when status.h is null.
                        activity.startIntentSenderForResult(status.h.getIntentSender(), 1, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        } else {
            p.q.c.h.f("e");
            throw null;
        }
    }
}
