/*
 * Wraps the fused location provider to get device positions for a Context. requestLocation does
 * nothing unless both fine and coarse location permissions are granted; then mode 0 asks once for
 * the last known location, mode 1 registers the prepared LocationRequest for repeated updates, and
 * any other mode does nothing. Both paths end in applyLocation, which stores the coordinates in
 * latitude and longitude and forwards the Location to the optional listener field. reverseGeocode
 * turns coordinates into a short address line, separately from tracking.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocationTracker {
    public final Context context;
    public final FusedLocationProviderClient fusedLocationClient;
    public final LocationCallback locationCallback;
    /**
     * Optional receiver of each applied location; set it before requesting, because locations that
     * arrive while it is null only update the coordinate fields.
     */
    public LocationListener listener;
    /**
     * Last applied coordinates; both stay 0.0 until the first location arrives.
     */
    public double latitude;
    /**
     * Milliseconds between updates, one minute; the fastest interval below lets updates arrive as
     * often as every 30 seconds.
     */
    public final long interval = 60000;
    public final long fastestInterval = 30000;
    public double longitude;
    public final int mode;
    public final LocationRequest locationRequest;
    /**
     * Metres the device must move before an update is delivered; set to 1000 in the constructor.
     */
    public final float smallestDisplacement;
    public final String TAG = LocationTracker.class.getSimpleName();

    public LocationTracker(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        LocationRequest locationRequest = new LocationRequest();
        this.smallestDisplacement = 1000.0f;
        // interval; the fastest interval defaults to a sixth of it unless set explicitly
        locationRequest.setInterval(this.interval);
        locationRequest.setFastestInterval(this.fastestInterval);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Rejects a negative displacement before it reaches the request; with the 1000 set above,
        // the check passes.
        if (this.smallestDisplacement < 0.0f) {
            throw new IllegalArgumentException(new StringBuilder(37).append("invalid displacement: ")
                    .append(this.smallestDisplacement).toString());
        }
        locationRequest.setSmallestDisplacement(this.smallestDisplacement);
        this.locationRequest = locationRequest;
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.context);
        // A null result is ignored; each location in a batch is applied in order, so the fields
        // end on the last one and the listener hears every one.
        this.locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                if (result == null) {
                    return;
                }
                for (Location location : result.getLocations()) {
                    Intrinsics.checkNotNullExpressionValue(location, "location");
                    applyLocation(LocationTracker.this, location);
                }
            }
        };
    }

    /**
     * Coordinates are written before the listener runs, so a listener reading latitude or
     * longitude sees this location's values.
     */
    public static final void applyLocation(LocationTracker locationTracker, Location location) {
        locationTracker.latitude = location.getLatitude();
        locationTracker.longitude = location.getLongitude();
        LocationListener locationListener = locationTracker.listener;
        if (locationListener != null) {
            locationListener.onLocation(location);
        }
    }

    public final void requestLocation() {
        // Both permissions are required; holding only one of them returns without requesting.
        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        int mode = this.mode;
        if (mode == 0) {
            Log.d(this.TAG, "request last location");
            FusedLocationProviderClient client = this.fusedLocationClient;
            if (client != null) {
                // asks the client for the last known location
                Task<Location> task = client.getLastLocation();
                OnCompleteListener<Location> completeListener = new OnCompleteListener<Location>() {
                    @Override
                    public final void onComplete(Task<Location> completedTask) {
                        if (completedTask == null) {
                            Intrinsics.checkNotNullParameter(completedTask, "task");
                            throw null;
                        }
                        // A failed task or a null result, as when no location is known yet, leaves
                        // the fields and the listener untouched.
                        if (completedTask.isSuccessful() && completedTask.getResult() != null) {
                            Location location = completedTask.getResult();
                            if (location != null) {
                                Intrinsics.checkNotNullExpressionValue(location, "it");
                                applyLocation(LocationTracker.this, location);
                            }
                        }
                    }
                };
                task.addOnCompleteListener(completeListener);
            }
        } else if (mode == 1) {
            Log.d(this.TAG, "request location update");
            FusedLocationProviderClient client = this.fusedLocationClient;
            if (client != null) {
                // registers the location callback for repeated updates on the current looper
                LocationRequest request = this.locationRequest;
                LocationCallback callback = this.locationCallback;
                // This must run on a thread with a prepared Looper, such as the main thread.
                // Otherwise the client throws IllegalStateException.
                Looper looper = Looper.myLooper();
                client.requestLocationUpdates(request, callback, looper);
            }
        }
    }

    /**
     * Asks the Geocoder for at most one address in the locale built from "in" and joins its
     * sub-admin area, locality, sub-locality and thoroughfare with ", ". A null field is appended
     * as the text null, so parts A, B, null, D give "A, B, null, D". An empty or null result list,
     * or an IOException, returns null.
     */
    public final String reverseGeocode(double lat, double lng) {
        String str = null;
        try {
            List<Address> fromLocation = new Geocoder(this.context, new Locale("in")).getFromLocation(lat, lng, 1);
            if (fromLocation == null || !(!fromLocation.isEmpty())) {
                return null;
            }
            Address address = fromLocation.get(0);
            StringBuilder sb = new StringBuilder();
            Intrinsics.checkNotNullExpressionValue(address, "address");
            sb.append(address.getSubAdminArea());
            sb.append(", ");
            sb.append(address.getLocality());
            sb.append(", ");
            sb.append(address.getSubLocality());
            sb.append(", ");
            sb.append(address.getThoroughfare());
            String text = sb.toString();
            Log.d("LocationService Address", text);
            return text;
        } catch (IOException e) {
            e.printStackTrace();
            return str;
        }
    }

    public final void startUpdates() {
        // Requests nothing when there is no client; otherwise the permission and mode checks in
        // requestLocation still apply.
        if (this.fusedLocationClient != null) {
            Log.d(this.TAG, "start request location update");
            requestLocation();
        }
    }

    /**
     * Implemented by callers to receive each Location the tracker applies.
     */
    public interface LocationListener {
        void onLocation(Location location);
    }
}
