/*
 * Stand-in server: the operational tab's work-day schedules, groupings and norlenex rows of a driver
 * (part of StubServer), from data/ops.json keyed by the driver's nip. A schedule row's MonthOffset
 * places it that many months from the current one (Month and Year filled in), so the calendar,
 * which opens on the current month, always has a schedule to show.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

final class OpsApi {
    private OpsApi() {
    }

    static void register(StubServer s) {
        s.route("GET", "Api/Ops/GetSchedule", ex -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.rows("ops", "schedules", ex.query("nip")).getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                JsonElement offset = row.remove("MonthOffset");
                if (offset != null) {
                    Calendar month = Calendar.getInstance();
                    month.add(Calendar.MONTH, offset.getAsInt());
                    row.addProperty("Month", String.valueOf(month.get(Calendar.MONTH) + 1));
                    row.addProperty("Year", String.valueOf(month.get(Calendar.YEAR)));
                }
                rows.add(row);
            }
            return rows;
        });
        s.route("GET", "Api/Ops/GetGrouping", ex -> s.rows("ops", "groupings", ex.query("nip")));
        s.route("GET", "Api/Ops/GetNorlenex", ex -> s.rows("ops", "norlenex", ex.query("nip")));
    }

}
