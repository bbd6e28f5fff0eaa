/*
 * Declares Retrofit endpoints to list Qlue content, reply to and rate it, fetch the code list, and
 * post new content. Each is a Kotlin suspend function whose trailing Continuation is resumed with
 * a Result. The write calls send their JSON as a pre-serialised String body.
 */
package app.data;

import com.belnolin.bigbirdaccess.model.Qlue;
import com.belnolin.bigbirdaccess.model.QlueCode;
import com.belnolin.bigbirdaccess.model.Response;

import java.util.ArrayList;
import java.util.List;

import app.result.Result;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface QlueService {
    /**
     * The Java parameter is named id but is sent as the nip query parameter. active is forwarded
     * as a string, and its value is not checked.
     */
    @GET("Api/Qlue/GetQlueContent")
    Object getQlueContent(@Query("nip") String id, @Query("active") String active,
                          Continuation<? super Result<? extends List<Qlue>, Response>> continuation);

    @Headers("Content-Type: application/json")
    @PUT("Api/Qlue/PutQlueReply")
    Object putQlueReply(@Query("nip") String nip,
                        @Body String body,
                        Continuation<? super Result<Boolean, Response>> continuation);

    @Headers("Content-Type: application/json")
    @PUT("Api/Qlue/PutQlueRating")
    Object putQlueRating(@Query("nip") String nip,
                         @Body String body,
                         Continuation<? super Result<Boolean, Response>> continuation);

    /**
     * Takes nothing but the continuation, so the code list requested does not vary by user.
     */
    @GET("Api/Qlue/GetQlueCodes")
    Object getQlueCodes(Continuation<? super Result<? extends ArrayList<QlueCode>, Response>> continuation);

    /**
     * Unlike reply and rating, this uses POST and sends no nip query, so any user identification
     * can travel only inside the body.
     */
    @Headers("Content-Type: application/json")
    @POST("Api/Qlue/PostQlueContent")
    Object postQlueContent(@Body String body,
                           Continuation<? super Result<Boolean, Response>> continuation);

}
