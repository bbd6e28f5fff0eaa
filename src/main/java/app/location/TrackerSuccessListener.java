/*
 * On success, starts location requesting on the tracker and ignores the response's contents;
 * requestLocation still checks permissions and mode.
 */
package app.location;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

public final class TrackerSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    public final LocationTracker tracker;

    public TrackerSuccessListener(LocationTracker locationTracker) {
        this.tracker = locationTracker;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        this.tracker.requestLocation();
    }
}
