package app.data;

import com.belnolin.bigbirdaccess.model.Grouping;
import com.belnolin.bigbirdaccess.model.Norlenex;
import com.belnolin.bigbirdaccess.model.Response;
import com.belnolin.bigbirdaccess.model.Schedule;

import java.util.ArrayList;

import d.g.a.d_2;
import p.o.Continuation;
import t.k0.GET;
import t.k0.Query;

/**
 * Each lookup sends only nip; the paths and the returned list element types are the only
 * differences.
 */
public interface GroupingService {
    @GET("Api/Ops/GetGrouping")
    Object getGrouping(@Query("nip") String nip,
                       Continuation<? super d_2<? extends ArrayList<Grouping>, Response>> continuation);

    @GET("Api/Ops/GetSchedule")
    Object getSchedule(@Query("nip") String nip,
                       Continuation<? super d_2<? extends ArrayList<Schedule>, Response>> continuation);

    /**
     * The path spelling Norlenex must match the server exactly, so keep it as written.
     */
    @GET("Api/Ops/GetNorlenex")
    Object getNorlenex(@Query("nip") String nip,
                      Continuation<? super d_2<? extends ArrayList<Norlenex>, Response>> continuation);

}
