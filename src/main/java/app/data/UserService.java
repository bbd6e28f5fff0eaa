package app.data;

import com.belnolin.bigbirdaccess.model.Driver;
import com.belnolin.bigbirdaccess.model.Login;
import com.belnolin.bigbirdaccess.model.Response;

import d.g.a.d_2;
import p.o.Continuation;
import t.k0.Body;
import t.k0.GET;
import t.k0.POST;
import t.k0.PUT;
import t.k0.Query;

public interface UserService {
    /**
     * Login sends the Login model as the request body and expects a Driver back.
     */
    @POST("Api/Login/PostLogin")
    Object postLogin(@Body Login body,
                     Continuation<? super d_2<Driver, Response>> continuation);

    /**
     * The device token goes in the query string alongside nip; no body is sent.
     */
    @PUT("Api/App/PutDeviceToken")
    Object putDeviceToken(@Query("nip") String nip,
                          @Query("devicetoken") String deviceToken,
                          Continuation<? super d_2<Boolean, Response>> continuation);

    /**
     * Unlike the other paths, this one begins with a slash and is lower case; keep it as written.
     */
    @GET("/api/ops/getphotoslink")
    Object getPhotosLink(@Query("nip") String nip,
                         Continuation<? super d_2<String, Response>> continuation);

}
