/*
 * Stand-in server: administration (savings, loans, commissions of a driver) and the version info
 * of the INFO screen (part of StubServer). Rows come from data/adm.json, keyed by the driver's nip.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

final class AdmApi {
    private AdmApi() {
    }

    static void register(StubServer s) {
        s.route("GET", "Api/Adm/GetSavings", ex -> rows(s, "savings", ex.query("nip")));
        s.route("GET", "Api/Adm/GetLoans", ex -> rows(s, "loans", ex.query("nip")));
        s.route("GET", "Api/Adm/GetKomisi", ex -> rows(s, "commissions", ex.query("nip")));
        s.route("GET", "Api/App/GetAppVersion", ex -> s.data("adm").get("version"));
    }

    /** The driver's rows of that kind; none for an unknown driver. */
    static JsonElement rows(StubServer s, String kind, String nip) {
        JsonElement rows = nip == null ? null : s.data("adm").getAsJsonObject(kind).get(nip);
        return rows == null ? new JsonArray() : rows;
    }
}
