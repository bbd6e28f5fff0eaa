/*
 * Stand-in server: complaints (KELUHAN) of a driver, their responses, replies and ratings, and the
 * complaint codes (part of StubServer). State comes from data/qlue.json: a complaint is active until
 * it is rated (AssessmentDate set); a reply is added to its Response list; a new complaint gets the
 * names of its codes.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class QlueApi {
    private QlueApi() {
    }

    static void register(StubServer s) {
        s.route("GET", "Api/Qlue/GetQlueContent", ex -> {
            boolean active = "1".equals(ex.query("active"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : complaints(s)) {
                JsonObject q = e.getAsJsonObject();
                if (String.valueOf(ex.query("nip")).equals(LoginApi.string(q, "UserCode")) && active == (LoginApi.string(q, "AssessmentDate") == null)) {
                    rows.add(q);
                }
            }
            return rows;
        });
        s.route("PUT", "Api/Qlue/PutQlueReply", ex -> {
            JsonObject body = ex.json().getAsJsonObject();
            JsonObject q = complaint(s, LoginApi.string(body, "Id"));
            if (q == null) return false;
            JsonObject driver = LoginApi.driver(s, ex.query("nip"));
            JsonObject reply = new JsonObject();
            reply.addProperty("Id", q.getAsJsonArray("Response").size() + 100L * q.get("Id").getAsLong());
            reply.addProperty("QlueId", q.get("Id").getAsLong());
            reply.addProperty("Message", LoginApi.string(body, "Message"));
            reply.addProperty("UserCode", ex.query("nip"));
            reply.addProperty("UserName", driver == null ? null : LoginApi.string(driver, "DriverName"));
            reply.addProperty("CreatedDate", now());
            q.getAsJsonArray("Response").add(reply);
            return true;
        });
        s.route("PUT", "Api/Qlue/PutQlueRating", ex -> {
            JsonObject body = ex.json().getAsJsonObject();
            JsonObject q = complaint(s, LoginApi.string(body, "Id"));
            if (q == null) return false;
            q.addProperty("Rating", Integer.parseInt(LoginApi.string(body, "Rating")));
            q.addProperty("AssessmentDate", now());
            return true;
        });
        s.route("GET", "Api/Qlue/GetQlueCodes", ex -> s.data("qlue").getAsJsonArray("codes"));
        s.route("POST", "Api/Qlue/PostQlueContent", ex -> {
            JsonObject body = ex.json().getAsJsonObject();
            String message = LoginApi.string(body, "Message");
            if (message == null || message.isEmpty()) throw new StubServer.ApiError(400, "Message kosong");
            JsonObject q = new JsonObject();
            long id = 1;
            for (JsonElement e : complaints(s)) id = Math.max(id, e.getAsJsonObject().get("Id").getAsLong() + 1);
            q.addProperty("Id", id);
            String user = LoginApi.string(body, "UserCode");
            JsonObject driver = LoginApi.driver(s, user);
            q.addProperty("UserCode", user);
            q.addProperty("UserName", driver == null ? null : LoginApi.string(driver, "DriverName"));
            q.addProperty("UserPool", driver == null ? null : LoginApi.string(driver, "Pool"));
            q.addProperty("Message", message);
            q.addProperty("CodeApp", LoginApi.string(body, "CodeApp"));
            for (JsonElement e : s.data("qlue").getAsJsonArray("codes")) {
                JsonObject code = e.getAsJsonObject();
                if (code.get("CodeComplaint").getAsString().equals(LoginApi.string(body, "CodeComplaint"))) {
                    for (String key : new String[]{"CodeDivision", "NameDivision", "CodeComplaint", "NameComplaint"}) {
                        q.add(key, code.get(key));
                    }
                }
            }
            q.addProperty("Rating", 0);
            q.addProperty("CreatedDate", now());
            q.add("Response", new JsonArray());
            complaints(s).add(q);
            return true;
        });
    }

    static JsonArray complaints(StubServer s) {
        return s.data("qlue").getAsJsonArray("complaints");
    }

    /** The complaint with that id, or null. */
    static JsonObject complaint(StubServer s, String id) {
        for (JsonElement e : complaints(s)) {
            if (e.getAsJsonObject().get("Id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A date as the app's Gson reads it. */
    static String now() {
        return new SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.US).format(new Date());
    }
}
