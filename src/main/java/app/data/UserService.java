/*
 * Declares Retrofit endpoints to log in, register the device token and fetch a photos link, each a
 * Kotlin suspend function resumed with a Result. postLogin lets the converter serialise the Login
 * object as the body, instead of taking a pre-built String.
 */
package app.data;

import com.belnolin.bigbirdaccess.model.Driver;
import com.belnolin.bigbirdaccess.model.Login;
import com.belnolin.bigbirdaccess.model.Response;

import app.result.Result;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserService {
    @POST("Api/Login/PostLogin")
    Object postLogin(@Body Login body,
                     Continuation<? super Result<Driver, Response>> continuation);

    @PUT("Api/App/PutDeviceToken")
    Object putDeviceToken(@Query("nip") String nip,
                          @Query("devicetoken") String deviceToken,
                          Continuation<? super Result<Boolean, Response>> continuation);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path
     * segment in the base URL, unlike the relative paths above.
     */
    @GET("/api/ops/getphotoslink")
    Object getPhotosLink(@Query("nip") String nip,
                         Continuation<? super Result<String, Response>> continuation);

}
