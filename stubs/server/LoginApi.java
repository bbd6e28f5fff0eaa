/*
 * Stand-in server: login and device token (part of StubServer). Drivers come from data/users.json.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class LoginApi {
    private LoginApi() {
    }

    static void register(StubServer s) {
        s.route("POST", "Api/Login/PostLogin", ex -> {
            JsonObject login = ex.json().getAsJsonObject();
            JsonObject driver = driver(s, string(login, "User"));
            if (driver == null || !driver.get("Password").getAsString().equals(string(login, "Pass"))) {
                throw new StubServer.ApiError(401, "NIP atau password salah");
            }
            driver.add("LastLogin", login);
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"DriverCode", "DriverName", "Email", "Phone", "Pool"}) {
                answer.add(key, driver.get(key));
            }
            answer.addProperty("LoginTime", new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US).format(new Date()));
            return answer;
        });
        s.route("PUT", "Api/App/PutDeviceToken", ex -> {
            JsonObject driver = driver(s, ex.query("nip"));
            if (driver == null) return false;
            driver.addProperty("DeviceToken", ex.query("devicetoken"));
            return true;
        });
    }

    /** The driver with that code, or null. */
    static JsonObject driver(StubServer s, String code) {
        JsonElement driver = code == null ? null : s.data("users").getAsJsonObject("drivers").get(code);
        return driver == null ? null : driver.getAsJsonObject();
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
