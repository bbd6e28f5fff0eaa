/*
 * Declares three Retrofit GET endpoints under Api/Ops that return the grouping, schedule and
 * Norlenex lists for the nip query parameter. Each is a suspend function seen from Java. Retrofit
 * resumes the trailing Continuation with the Result, and the Object returned is either that Result
 * or the coroutine suspension marker.
 */
package app.data;

import com.belnolin.bigbirdaccess.model.Grouping;
import com.belnolin.bigbirdaccess.model.Norlenex;
import com.belnolin.bigbirdaccess.model.Response;
import com.belnolin.bigbirdaccess.model.Schedule;

import java.util.ArrayList;

import app.result.Result;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GroupingService {
    @GET("Api/Ops/GetGrouping")
    Object getGrouping(@Query("nip") String nip,
                       Continuation<? super Result<? extends ArrayList<Grouping>, Response>> continuation);

    @GET("Api/Ops/GetSchedule")
    Object getSchedule(@Query("nip") String nip,
                       Continuation<? super Result<? extends ArrayList<Schedule>, Response>> continuation);

    /**
     * The path spelling Norlenex must match the server exactly, so keep it as written.
     */
    @GET("Api/Ops/GetNorlenex")
    Object getNorlenex(@Query("nip") String nip,
                      Continuation<? super Result<? extends ArrayList<Norlenex>, Response>> continuation);

}
