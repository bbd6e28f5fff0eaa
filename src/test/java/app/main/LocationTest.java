/*
 * Tests that a device location reaches the server's main data as a latitude,longitude string and
 * an address name. The OneAddressGeocoder shadow gives the geocoder a fixed address, and
 * grantLocation grants the location permissions before each test. One test runs the main screen,
 * feeds it a location and fires the location alarm. The other calls AlarmReceiver directly with no
 * driver logged in.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.belnolin.bigbirdaccess.service.AlarmReceiver;
import com.belnolin.bigbirdaccess.ui.main.MainActivity;
import com.google.gson.JsonObject;

import app.AppTest;
import app.res.AppState;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;

/** A location set on the device is reported to the server for the logged-in driver. */
@Config(shadows = LocationTest.OneAddressGeocoder.class)
public class LocationTest extends AppTest {
    /**
     * Action of the alarm intent that MainScreenTest.alarm looks for among the scheduled alarms.
     */
    static final String LOCATION_CHANGED = "com.belnolin.bigbirdaccess.service.AlarmReceiver.ACTION_LOCATION_CHANGED";

    /** The device's geocoder (a service Robolectric leaves empty) answers one address. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        /**
         * Any coordinates give the same single address. Its four parts, joined with a comma and a
         * space, are the LocationName the first test expects.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ROOT);
            address.setSubAdminArea("Jakarta Timur");
            address.setLocality("Makasar");
            address.setSubLocality("Cawang");
            address.setThoroughfare("Jalan Dewi Sartika");
            return Collections.singletonList(address);
        }
    }

    LocationManager locationManager;

    @Before
    public void grantLocation() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = context().getSystemService(LocationManager.class);
        // AppState.defaultAddress is static, so it is cleared to keep one test's address out of
        // the next.
        AppState.defaultAddress = null;
    }

    static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void deviceLocationReachesServerForLoggedInDriver() {
        loginAs("00012345");
        MainActivity activity = MainScreenTest.startMain();
        // simulateLocation delivers the location to the listeners registered with the
        // LocationManager.
        shadowOf(locationManager).simulateLocation(at(-6.25, 106.87));
        MainScreenTest.idle(100);
        // The main screen scheduled this alarm. After it fires, the looper clock moves 2100 ms so
        // that work the receiver posts with a delay up to that time runs.
        ShadowAlarmManager.ScheduledAlarm alarm = MainScreenTest.alarm(activity, LOCATION_CHANGED);
        shadowOf(activity.getSystemService(android.app.AlarmManager.class)).fireAlarm(alarm);
        MainScreenTest.idle(2100);
        waitFor(() -> server.data("main").getAsJsonObject("locations").has("00012345"));
        JsonObject sent = server.data("main").getAsJsonObject("locations").getAsJsonObject("00012345");
        // -6.25 and 106.87 are joined by a comma with no space.
        assertEquals("-6.25,106.87", sent.get("LocationLatLong").getAsString());
        assertEquals("Jakarta Timur, Makasar, Cawang, Jalan Dewi Sartika", sent.get("LocationName").getAsString());
    }

    @Test
    public void nothingIsSentWithoutALoggedInDriver() throws Exception {
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(-6.25, 106.87));
        // The receiver is called directly, with no main screen and no driver logged in.
        new AlarmReceiver().onReceive(context(), new Intent(LOCATION_CHANGED));
        MainScreenTest.idle(2100);
        // The location is still kept in AppState.defaultLocation even without a driver.
        assertEquals("-6.25,106.87", AppState.defaultLocation);
        // The pause lets any request started on another thread reach the server before the
        // locations map is checked for empty.
        Thread.sleep(300);
        assertTrue(server.data("main").getAsJsonObject("locations").entrySet().isEmpty());
    }
}
