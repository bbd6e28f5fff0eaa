/*
 * Stand-in server: the main screen's driver-location report (part of StubServer). The device
 * token call is in LoginApi. The last location of each driver is kept in data/main.json's
 * "locations", keyed by driver code.
 */
package stubs.server;

import com.google.gson.JsonObject;

final class MainApi {
    private MainApi() {
    }

    static void register(StubServer s) {
        s.route("PUT", "Api/Order/PutSendLocation", ex -> {
            if (LoginApi.driver(s, ex.query("nip")) == null) return false;
            JsonObject body = ex.json().getAsJsonObject();
            JsonObject location = new JsonObject();
            location.add("LocationName", body.get("LocationName"));
            location.add("LocationLatLong", body.get("LocationLatLong"));
            s.data("main").getAsJsonObject("locations").add(ex.query("nip"), location);
            return true;
        });
    }
}
