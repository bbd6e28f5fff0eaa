package app.data;

import com.belnolin.bigbirdaccess.model.Info;
import com.belnolin.bigbirdaccess.model.Response;

import d.g.a.d_2;
import p.o.Continuation;
import t.k0.GET;
import t.k0.Query;

public interface InfoService {
    /**
     * Sends the version text as given and expects one Info back, not a list.
     */
    @GET("Api/App/GetAppVersion")
    Object getAppVersion(@Query("version") String version,
                         Continuation<? super d_2<Info, Response>> continuation);
}
