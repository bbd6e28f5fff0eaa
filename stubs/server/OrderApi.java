/*
 * Stand-in server: the order screen's lists and order actions, and the driver photo (part of
 * StubServer). State comes from data/orders.json, keyed by the driver's nip; every action changes
 * it: arrive and start mark the SO, finish moves it into the history with its amounts, confirm marks
 * the plan, SIO finish stores the fuel data, SPP finish hides the SPP. The photos are files of
 * the storage bucket (storage/photos/).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class OrderApi {
    private OrderApi() {
    }

    static void register(StubServer s) {
        s.route("GET", "Api/Order/GetCurrentActive", ex -> s.gson.toJson(current(s, ex.query("nip"))));
        s.route("GET", "Api/Order/GetPlanOrder", ex -> s.rows("orders", "plans", ex.query("nip")));
        s.route("GET", "Api/Order/GetNextOrder", ex -> s.rows("orders", "next", ex.query("nip")));
        s.route("GET", "Api/Order/GetHistoryOrder", ex -> s.gson.toJson(s.rows("orders", "history", ex.query("nip"))));
        s.route("GET", "api/ops/getphotoslink", ex -> {
            JsonElement path = s.data("orders").getAsJsonObject("photos").get(String.valueOf(ex.query("nip")));
            return path == null ? "" : "https://localhost:" + StubServer.PORT + "/" + path.getAsString();
        });
        s.route("PUT", "api/order/putsoprejourney", ex -> {
            JsonObject so = so(s, ex);
            if (so == null) return false;
            so.addProperty("PreJourney", true);
            so.addProperty("SoStatus", "SAMPAI");
            so.add("ArriveLocation", ex.json());
            return true;
        });
        s.route("PUT", "Api/Order/PutSoStart", ex -> {
            JsonObject so = so(s, ex);
            JsonObject answer = new JsonObject();
            answer.addProperty("Sts", so != null && so.get("PreJourney").getAsBoolean());
            if (!answer.get("Sts").getAsBoolean()) return answer;
            so.addProperty("StartJourney", true);
            so.addProperty("SoStatus", "JALAN");
            return answer;
        });
        s.route("PUT", "Api/Order/PutSoFinish", ex -> {
            JsonObject so = so(s, ex);
            JsonObject answer = new JsonObject();
            answer.addProperty("Sts", so != null && so.get("StartJourney").getAsBoolean());
            if (!answer.get("Sts").getAsBoolean()) return answer;
            JsonObject obj = new JsonObject();
            for (String key : new String[]{"RupiahExtraTengahHari", "RupiahExtraJam", "RupiahExtraHari"}) obj.add(key, so.get(key));
            // The app reads dates as yyyyMMdd and times as HHmm.
            Date pickup = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).parse(so.get("TanggalJemput").getAsString() + " " + so.get("JamJemput").getAsString());
            Date now = new Date();
            obj.addProperty("start_date", new SimpleDateFormat("yyyyMMdd", Locale.US).format(pickup));
            obj.addProperty("start_time", new SimpleDateFormat("HHmm", Locale.US).format(pickup));
            obj.addProperty("finish_date", new SimpleDateFormat("yyyyMMdd", Locale.US).format(now));
            obj.addProperty("finish_time", new SimpleDateFormat("HHmm", Locale.US).format(now));
            obj.add("Price", so.get("TotalTarif"));
            current(s, ex.query("nip")).getAsJsonObject().getAsJsonArray("ListOrderSo").remove(so);
            so.addProperty("SoStatus", "SELESAI");
            so.add("EndTime", obj.get("finish_time"));
            so.add("FinishLocation", ex.json());
            so.add("Amounts", obj);
            s.rows("orders", "history", ex.query("nip")).add(so);
            answer.add("Obj", obj);
            return answer;
        });
        s.route("PUT", "Api/Order/PutPlanningConfirm", ex -> {
            for (JsonElement plan : s.rows("orders", "plans", ex.query("nip"))) {
                JsonObject p = plan.getAsJsonObject();
                if (p.get("OrderNo").getAsString().equals(ex.query("orderno")) && p.get("ItemNo").getAsString().equals(ex.query("itemno"))) {
                    p.addProperty("Confirmed", true);
                    return true;
                }
            }
            return false;
        });
        s.route("PUT", "Api/Order/PutSioFinish", ex -> {
            JsonElement sio = current(s, ex.query("nip"));
            if (!sio.isJsonObject() || !sio.getAsJsonObject().get("SioNo").getAsString().equals(ex.query("siono"))
                    || !sio.getAsJsonObject().get("SioYear").getAsString().equals(ex.query("sioyear"))) return false;
            JsonObject fuel = ex.json().getAsJsonObject();
            for (String key : fuel.keySet()) sio.getAsJsonObject().add(key, fuel.get(key));
            sio.getAsJsonObject().addProperty("Showed", false);
            sio.getAsJsonObject().addProperty("SioStatus", "SELESAI");
            return true;
        });
        s.route("PUT", "Api/Order/PutSppFinish", ex -> {
            JsonElement sio = current(s, ex.query("nip"));
            JsonElement spp = sio.isJsonObject() ? sio.getAsJsonObject().get("OrderSpp") : null;
            if (spp == null || !spp.isJsonObject()) return false;
            spp.getAsJsonObject().addProperty("Showed", ex.json().getAsJsonObject().get("Showed").getAsInt() != 0);
            spp.getAsJsonObject().addProperty("FinishedAt", ex.query("date") + " " + ex.query("time"));
            return true;
        });
    }

    /** The driver's current SIO, or JSON null. */
    static JsonElement current(StubServer s, String nip) {
        JsonElement sio = nip == null ? null : s.data("orders").getAsJsonObject("current").get(nip);
        return sio == null ? JsonNull.INSTANCE : sio;
    }


    /** The current SIO's SO named by the query's sono and soyear, or null. */
    static JsonObject so(StubServer s, StubServer.Exchange ex) {
        JsonElement sio = current(s, ex.query("nip"));
        if (!sio.isJsonObject()) return null;
        for (JsonElement so : sio.getAsJsonObject().getAsJsonArray("ListOrderSo")) {
            JsonObject o = so.getAsJsonObject();
            if (o.get("SoNo").getAsString().equals(ex.query("sono")) && o.get("SoYear").getAsString().equals(ex.query("soyear"))) return o;
        }
        return null;
    }
}
