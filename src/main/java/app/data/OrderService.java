package app.data;

import com.belnolin.bigbirdaccess.model.OrderPlan;
import com.belnolin.bigbirdaccess.model.Response;
import com.belnolin.bigbirdaccess.model.StartSo;

import d.f.c.t_2;

import java.util.ArrayList;

import q.MultipartBody;

import d.g.a.d_2;
import p.o.Continuation;
import t.k0.Body;
import t.k0.GET;
import t.k0.Headers;
import t.k0.Multipart;
import t.k0.POST;
import t.k0.PUT;
import t.k0.Part;
import t.k0.Query;

/**
 * Body-taking calls expect the caller to pass the JSON text itself, which the Content-Type header
 * labels as JSON.
 */
public interface OrderService {

    @GET("Api/Order/GetPlanOrder")
    Object getPlanOrder(@Query("nip") String nip,
                        Continuation<? super d_2<? extends ArrayList<OrderPlan>, Response>> continuation);

    /**
     * The reply is typed as a plain String rather than a model, so callers get the raw text.
     */
    @GET("Api/Order/GetCurrentActive")
    Object getCurrentActive(@Query("nip") String nip,
                            Continuation<? super d_2<String, Response>> continuation);

    @GET("Api/Order/GetHistoryOrder")
    Object getHistoryOrder(@Query("nip") String nip,
                           Continuation<? super d_2<String, Response>> continuation);

    /**
     * itemNo is a Byte, so only item numbers from -128 to 127 can be sent.
     */
    @Headers("Content-Type: application/json")
    @PUT("Api/Order/PutPlanningConfirm")
    Object putPlanningConfirm(@Query("nip") String nip,
                              @Query("orderno") String orderNo,
                              @Query("itemno") Byte itemNo,
                              Continuation<? super d_2<Boolean, Response>> continuation);

    /**
     * Unlike the other PUT calls, this one returns a StartSo object instead of a Boolean
     * acknowledgement.
     */
    @Headers("Content-Type: application/json")
    @PUT("Api/Order/PutSoStart")
    Object putSoStart(@Query("nip") String nip,
                      @Query("sono") String soNo,
                      @Query("soyear") String soYear,
                      @Body String body,
                      Continuation<? super d_2<? extends StartSo, Response>> continuation);

    /**
     * This path is all lower case, unlike the other order paths; it is sent exactly as written.
     */
    @Headers("Content-Type: application/json")
    @PUT("api/order/putsoprejourney")
    Object putSoPrejourney(@Query("nip") String nip,
                           @Query("sono") String soNo,
                           @Query("soyear") String soYear,
                           @Body String body,
                           Continuation<? super d_2<Boolean, Response>> continuation);

    /**
     * Only the image travels as a multipart part; the SO keys and every charge amount go in the
     * query string as text. No nip is sent, and the fixed token header goes with every upload.
     */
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
                       Continuation<? super d_2<String, Response>> continuation);

    @Headers("Content-Type: application/json")
    @PUT("Api/Order/PutSoFinish")
    Object putSoFinish(@Query("nip") String nip,
                       @Query("sono") String soNo,
                       @Query("soyear") String soYear,
                       @Body String body,
                       Continuation<? super d_2<t_2, Response>> continuation);

    /**
     * Year comes before number here, the reverse of the SO calls, so check argument order at call
     * sites.
     */
    @Headers("Content-Type: application/json")
    @PUT("Api/Order/PutSioFinish")
    Object putSioFinish(@Query("nip") String nip,
                        @Query("sioyear") String sioYear,
                        @Query("siono") String sioNo,
                        @Body String body,
                        Continuation<? super d_2<Boolean, Response>> continuation);

    @Headers("Content-Type: application/json")
    @PUT("Api/Order/PutSendLocation")
    Object putSendLocation(@Query("nip") String nip,
                           @Body String body,
                           Continuation<? super d_2<Boolean, Response>> continuation);

    /**
     * Date and time go as separate strings; no format is enforced at this layer.
     */
    @Headers("Content-Type: application/json")
    @PUT("Api/Order/PutSppFinish")
    Object putSppFinish(@Query("nip") String nip,
                        @Query("date") String date,
                        @Query("time") String time,
                        @Body String body,
                        Continuation<? super d_2<Boolean, Response>> continuation);

    /**
     * Same parameters and reply shape as getPlanOrder; only the path differs.
     */
    @GET("Api/Order/GetNextOrder")
    Object getNextOrder(@Query("nip") String nip,
                        Continuation<? super d_2<? extends ArrayList<OrderPlan>, Response>> continuation);

}
