/*
 * Declares the Retrofit endpoints for the order workflow. They read planned, active, history and
 * next orders, confirm a plan item, and report start, prejourney, finish, location and photo data.
 * Every method is a Kotlin suspend function seen from Java: the trailing Continuation is resumed
 * with a Result, and the Object returned is that Result or the suspension marker. Every PUT except
 * putPlanningConfirm sends its payload as a pre-serialised String body next to identifying query
 * parameters.
 */
package app.data;

import com.belnolin.bigbirdaccess.model.OrderPlan;
import com.belnolin.bigbirdaccess.model.Response;
import com.belnolin.bigbirdaccess.model.StartSo;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import app.result.Result;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface OrderService {

    @GET("Api/Order/GetPlanOrder")
    Object getPlanOrder(@Query("nip") String nip,
                        Continuation<? super Result<? extends ArrayList<OrderPlan>, Response>> continuation);

    /**
     * Typed as a plain String rather than a model class, so any structure inside the reply is left
     * to the caller to read.
     */
    @GET("Api/Order/GetCurrentActive")
    Object getCurrentActive(@Query("nip") String nip,
                            Continuation<? super Result<String, Response>> continuation);

    @GET("Api/Order/GetHistoryOrder")
    Object getHistoryOrder(@Query("nip") String nip,
                           Continuation<? super Result<String, Response>> continuation);

    /**
     * All three identifiers travel as query parameters and no body is sent. itemNo is a Byte, so
     * it ranges from -128 to 127.
     */
    @Headers("Content-Type: application/json")
    @PUT("Api/Order/PutPlanningConfirm")
    Object putPlanningConfirm(@Query("nip") String nip,
                              @Query("orderno") String orderNo,
                              @Query("itemno") Byte itemNo,
                              Continuation<? super Result<Boolean, Response>> continuation);

    /**
     * The only call that replies with a StartSo model. sono and soyear pick the order, and body
     * carries the JSON payload.
     */
    @Headers("Content-Type: application/json")
    @PUT("Api/Order/PutSoStart")
    Object putSoStart(@Query("nip") String nip,
                      @Query("sono") String soNo,
                      @Query("soyear") String soYear,
                      @Body String body,
                      Continuation<? super Result<? extends StartSo, Response>> continuation);

    /**
     * Same query shape as putSoStart, but the reply is only a Boolean.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/order/putsoprejourney")
    Object putSoPrejourney(@Query("nip") String nip,
                           @Query("sono") String soNo,
                           @Query("soyear") String soYear,
                           @Body String body,
                           Continuation<? super Result<Boolean, Response>> continuation);

    @Headers("token: APP_TOKEN_PLACEHOLDER")
    @Multipart
    @POST("api/input/PostSoImageBus")
    Object postSoImage(@Query("sono") String soNo,
                       @Query("soyear") String soYear,
                       @Query("appcode") String appCode,
                       @Part MultipartBody.Part image,
                       @Query("cashReceipt") String cashReceipt,
                       @Query("tollCharges") String tollCharges,
                       @Query("parkingCharges") String parkingCharges,
                       @Query("otherCharges") String otherCharges,
                       @Query("tollTagih") String tollTagih,
                       @Query("parkingTagih") String parkingTagih,
                       @Query("otherTagih") String otherTagih,
                       Continuation<? super Result<String, Response>> continuation);

    /**
     * Replies with a raw Gson JsonObject, leaving the caller to read whatever fields come back.
     */
    @Headers("Content-Type: application/json")
    @PUT("Api/Order/PutSoFinish")
    Object putSoFinish(@Query("nip") String nip,
                       @Query("sono") String soNo,
                       @Query("soyear") String soYear,
                       @Body String body,
                       Continuation<? super Result<JsonObject, Response>> continuation);

    /**
     * The parameter order is sioYear before sioNo, the reverse of the sono, soyear order in the
     * other calls, so callers must pass the year first.
     */
    @Headers("Content-Type: application/json")
    @PUT("Api/Order/PutSioFinish")
    Object putSioFinish(@Query("nip") String nip,
                        @Query("sioyear") String sioYear,
                        @Query("siono") String sioNo,
                        @Body String body,
                        Continuation<? super Result<Boolean, Response>> continuation);

    /**
     * Only nip identifies the sender here. The location itself can travel only in the JSON body.
     */
    @Headers("Content-Type: application/json")
    @PUT("Api/Order/PutSendLocation")
    Object putSendLocation(@Query("nip") String nip,
                           @Body String body,
                           Continuation<? super Result<Boolean, Response>> continuation);

    /**
     * Identified by date and time query strings rather than an order number. Both are sent exactly
     * as given, with no formatting or checks here.
     */
    @Headers("Content-Type: application/json")
    @PUT("Api/Order/PutSppFinish")
    Object putSppFinish(@Query("nip") String nip,
                        @Query("date") String date,
                        @Query("time") String time,
                        @Body String body,
                        Continuation<? super Result<Boolean, Response>> continuation);

    /**
     * Returns the same type as getPlanOrder, a list of OrderPlan, but from the next-order
     * endpoint.
     */
    @GET("Api/Order/GetNextOrder")
    Object getNextOrder(@Query("nip") String nip,
                        Continuation<? super Result<? extends ArrayList<OrderPlan>, Response>> continuation);

}
