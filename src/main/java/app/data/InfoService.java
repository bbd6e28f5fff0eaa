/*
 * Declares one Retrofit GET that sends the given version as a query parameter. It resumes the
 * caller's coroutine with a Result that carries a single Info object rather than a list.
 */
package app.data;

import com.belnolin.bigbirdaccess.model.Info;
import com.belnolin.bigbirdaccess.model.Response;

import app.result.Result;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface InfoService {
    @GET("Api/App/GetAppVersion")
    Object getAppVersion(@Query("version") String version,
                         Continuation<? super Result<Info, Response>> continuation);
}
