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
        s.route("GET", "Api/Adm/GetSavings", ex -> s.rows("adm", "savings", ex.query("nip")));
        s.route("GET", "Api/Adm/GetLoans", ex -> s.rows("adm", "loans", ex.query("nip")));
        s.route("GET", "Api/Adm/GetKomisi", ex -> s.rows("adm", "commissions", ex.query("nip")));
        s.route("GET", "Api/App/GetAppVersion", ex -> s.data("adm").get("version"));
    }

}
