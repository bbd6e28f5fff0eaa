package app.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import d.f.a.b.d.m.k.a0;
import d.f.a.b.d.m.k.b0;
import d.f.a.b.d.m.k.l_2;
import d.f.a.b.d.m.k.m0;
import d.f.a.b.d.m.k.n0;
import d.f.a.b.g.g.t_2;
import d.f.a.b.h.v;
import d.f.a.b.h.w;
import d.f.a.b.h.x;
import d.f.a.b.l.i0;
import d.f.a.b.l.i_2;
import d.f.a.b.l.j_2;
import d.f.a.b.l.k_2;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import k.w.u;

public final class LocationTracker {
    public final Context context;
    public final d.f.a.b.h.a fusedClient;
    public final d.f.a.b.h.b locationCallback;
    public LocationListener listener;
    public double latitude;
    public final long interval = 60000;
    public final long fastestInterval = 30000;
    public double longitude;
    public final int mode;
    public final LocationRequest locationRequest;
    public final float smallestDisplacement;
    public final String TAG = LocationTracker.class.getSimpleName();

    /**
     * Mode 0 fetches the last known location once and mode 1 registers repeated updates. Any other
     * mode makes requestLocation do nothing.
     */
    public LocationTracker(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        LocationRequest locationRequest = new LocationRequest();
        this.smallestDisplacement = 1000.0f;
        // interval; the fastest interval defaults to a sixth of it unless set explicitly
        LocationRequest.D(this.interval);
        locationRequest.f = this.interval;
        // This default gives 60000 / 6.0 = 10000, but the next lines always overwrite it with
        // 30000, so it never survives.
        if (!locationRequest.h) {
            locationRequest.g = (long) (this.interval / 6.0);
        }
        LocationRequest.D(this.fastestInterval);
        locationRequest.h = true;
        locationRequest.g = this.fastestInterval;
        locationRequest.e = 100;
        // With the constant 1000.0f this never throws; it only rejects a negative displacement.
        if (this.smallestDisplacement < 0.0f) {
            throw new IllegalArgumentException(new StringBuilder(37).append("invalid displacement: ")
                    .append(this.smallestDisplacement).toString());
        }
        locationRequest.k_3 = this.smallestDisplacement;
        this.locationRequest = locationRequest;
        this.fusedClient = d.f.a.b.h.c.a(this.context);
        this.locationCallback = new d.f.a.b.h.b() {
            @Override
            public void a(LocationResult result) {
                // A null result is ignored. Locations are applied in order, so the last one ends
                // up in latitude and longitude, and the listener hears every one.
                if (result == null) {
                    return;
                }
                for (Location location : result.e) {
                    p.q.c.h.b(location, "location");
                    applyLocation(LocationTracker.this, location);
                }
            }
        };
    }

    /**
     * Stores the coordinates before notifying, so the listener can read the updated fields. With
     * no listener set, only the fields change.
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
        // Both the fine and the coarse check must return 0; otherwise the request is skipped
        // silently, with no callback.
        if (k.h.f.a.a(this.context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return;
        }
        if (k.h.f.a.a(this.context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        }
        int mode = this.mode;
        if (mode == 0) {
            Log.d(this.TAG, "request last location");
            d.f.a.b.d.m.c client = this.fusedClient;
            if (client != null) {
                // asks the client's API manager for the last known location
                v lastLocationCall = new v();
                j_2 taskSource = new j_2<>();
                d.f.a.b.d.m.k.e apiManager = client.i;
                d.f.a.b.d.m.k.a apiKey = client.h;
                n0 call = new n0<>(0, lastLocationCall, taskSource, apiKey);
                Handler handler = apiManager.m;
                handler.sendMessage(handler.obtainMessage(4, new a0(call, apiManager.h.get(), client)));
                i0 task = taskSource.a;
                d.f.a.b.l.d_2 completeListener = new d.f.a.b.l.d_2<Location>() {
                    @Override
                    public final void a(i_2<Location> completedTask) {
                        if (completedTask == null) {
                            p.q.c.h.f("task");
                            throw null;
                        }
                        // Only a successful task with a non-null location updates state. With no
                        // last known location, the previous coordinates stay and the listener is
                        // not called.
                        if (completedTask.o() && completedTask.k() != null) {
                            Location location = completedTask.k();
                            if (location != null) {
                                p.q.c.h.b(location, "it");
                                applyLocation(LocationTracker.this, location);
                            }
                        }
                    }
                };
                task.q(k_2.a, completeListener);
                p.q.c.h.b(task, "mFusedLocationClient.get\u2026      }\n                }");
            }
        } else if (mode == 1) {
            Log.d(this.TAG, "request location update");
            d.f.a.b.h.a client = this.fusedClient;
            if (client != null) {
                // registers the location callback for repeated updates on the current looper
                LocationRequest request = this.locationRequest;
                d.f.a.b.h.b callback = this.locationCallback;
                // This must run on a thread with a prepared Looper, such as the main thread.
                // Otherwise the looper stays null and the check below receives false.
                Looper looper = Looper.myLooper();
                t_2 updateRequest = new t_2(request, t_2.l, null, false, false, false, null);
                if (looper == null) {
                    u.y(Looper.myLooper() != null,
                            "Can't create handler inside thread that has not called Looper.prepare()");
                    looper = Looper.myLooper();
                }
                String simpleName = d.f.a.b.h.b.class.getSimpleName();
                u.t(callback, "Listener must not be null");
                u.t(looper, "Looper must not be null");
                u.t(simpleName, "Listener type must not be null");
                d.f.a.b.d.m.k.i_2 holder = new d.f.a.b.d.m.k.i_2<>(looper, callback, simpleName);
                d.f.a.b.d.m.k.j_2 registerMethod = new w(holder, updateRequest, holder);
                l_2 unregisterMethod = new x(client, holder.c);
                u.s(registerMethod);
                u.s(unregisterMethod);
                u.t(registerMethod.a.c, "Listener has already been released.");
                u.t(unregisterMethod.a, "Listener has already been released.");
                // Registration and unregistration are built from the same holder, which this check
                // requires.
                u.l(registerMethod.a.c.equals(unregisterMethod.a),
                        "Listener registration and unregistration methods must be constructed with the same ListenerHolder.");
                d.f.a.b.d.m.k.e apiManager = client.i;
                j_2<Void> resultSource = new j_2<>();
                m0 registration = new m0(new b0(registerMethod, unregisterMethod), resultSource);
                Handler handler = apiManager.m;
                handler.sendMessage(handler.obtainMessage(8, new a0(registration, apiManager.h.get(), client)));
            }
        }
    }

    public final String reverseGeocode(double lat, double lng) {
        String str = null;
        try {
            // Asks for at most one address, in the locale with language code "in". A null or empty
            // result returns null.
            List<Address> fromLocation = new Geocoder(this.context, new Locale("in")).getFromLocation(lat, lng, 1);
            if (fromLocation == null || !(!fromLocation.isEmpty())) {
                return null;
            }
            Address address = fromLocation.get(0);
            // The parts are joined as sub-admin area, locality, sub-locality, thoroughfare. A
            // missing part is appended as the text "null".
            StringBuilder sb = new StringBuilder();
            p.q.c.h.b(address, "address");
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
        // Without a client nothing is requested; otherwise the permission and mode rules of
        // requestLocation apply.
        if (this.fusedClient != null) {
            Log.d(this.TAG, "start request location update");
            requestLocation();
        }
    }

    public interface LocationListener {
        void onLocation(Location location);
    }
}
