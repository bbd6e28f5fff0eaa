/*
 * Wraps callback-style service methods as suspend extension functions. Each wrapper passes its
 * arguments on in order, adds the raw continuation as the last argument, and returns whatever the
 * service method returns. If that is the suspension marker, the caller waits until the service
 * resumes the continuation; any other value is the result at once. The result type is always
 * Result, with the payload first and Response second.
 */
package app.data

import com.belnolin.bigbirdaccess.model.Commission
import com.belnolin.bigbirdaccess.model.Driver
import com.belnolin.bigbirdaccess.model.Grouping
import com.belnolin.bigbirdaccess.model.Info
import com.belnolin.bigbirdaccess.model.Loan
import com.belnolin.bigbirdaccess.model.Login
import com.belnolin.bigbirdaccess.model.Norlenex
import com.belnolin.bigbirdaccess.model.OrderPlan
import com.belnolin.bigbirdaccess.model.Qlue
import com.belnolin.bigbirdaccess.model.QlueCode
import com.belnolin.bigbirdaccess.model.Response
import com.belnolin.bigbirdaccess.model.Saving
import com.belnolin.bigbirdaccess.model.Schedule
import com.belnolin.bigbirdaccess.model.StartSo
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import app.result.Result
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The services are Retrofit interfaces whose calls take a Continuation; these let coroutines call
// them as suspend functions.

suspend fun UserService.postLogin(body: Login) =
    suspendCoroutineUninterceptedOrReturn<Result<Driver, Response>> { postLogin(body, it) }

/**
 * Inside each lambda the longer call resolves to the service's own method, not back to the
 * wrapper, because members win over extensions and the argument counts differ. Several wrappers
 * also carry a different name from the method they call, as here with putDeviceToken.
 */
suspend fun UserService.updateDeviceToken(nip: String?, deviceToken: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<Boolean, Response>> { putDeviceToken(nip, deviceToken, it) }

/**
 * Forwards to getPhotosLink and yields a String payload.
 */
suspend fun UserService.getDriverPhoto(nip: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<String, Response>> { getPhotosLink(nip, it) }

suspend fun OrderService.getPlanOrder(nip: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<ArrayList<OrderPlan>, Response>> { getPlanOrder(nip, it) }

/**
 * This call and getHistoryOrder yield a plain String payload, not a typed model.
 */
suspend fun OrderService.getCurrentActive(nip: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<String, Response>> { getCurrentActive(nip, it) }

suspend fun OrderService.getHistoryOrder(nip: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<String, Response>> { getHistoryOrder(nip, it) }

/**
 * itemNo is a nullable Byte, so any value lies between -128 and 127.
 */
suspend fun OrderService.putPlanningConfirm(nip: String?, orderNo: String?, itemNo: Byte?) =
    suspendCoroutineUninterceptedOrReturn<Result<Boolean, Response>> { putPlanningConfirm(nip, orderNo, itemNo, it) }

suspend fun OrderService.putSoStart(nip: String?, soNo: String?, soYear: String?, body: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<StartSo, Response>> { putSoStart(nip, soNo, soYear, body, it) }

/**
 * Forwards to putSoPrejourney with the same four arguments.
 */
suspend fun OrderService.putSoArrive(nip: String?, soNo: String?, soYear: String?, body: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<Boolean, Response>> { putSoPrejourney(nip, soNo, soYear, body, it) }

/**
 * image is the only non-null parameter. The charge and tagih values go through as nullable strings
 * in the order listed.
 */
suspend fun OrderService.postSoImage(soNo: String?, soYear: String?, appCode: String?, image: MultipartBody.Part, cashReceipt: String?, tollCharges: String?, parkingCharges: String?, otherCharges: String?, tollTagih: String?, parkingTagih: String?, otherTagih: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<String, Response>> { postSoImage(soNo, soYear, appCode, image, cashReceipt, tollCharges, parkingCharges, otherCharges, tollTagih, parkingTagih, otherTagih, it) }

/**
 * Unlike putSioFinish and putSppFinish, which yield Boolean, this finish call yields a JsonObject
 * payload.
 */
suspend fun OrderService.putSoFinish(nip: String?, soNo: String?, soYear: String?, body: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<JsonObject, Response>> { putSoFinish(nip, soNo, soYear, body, it) }

/**
 * Year comes before number here, the reverse of the So calls, and the order is passed through
 * unchanged.
 */
suspend fun OrderService.putSioFinish(nip: String?, sioYear: String?, sioNo: String?, body: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<Boolean, Response>> { putSioFinish(nip, sioYear, sioNo, body, it) }

/**
 * Forwards to putSendLocation.
 */
suspend fun OrderService.updateDriverLocation(nip: String?, body: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<Boolean, Response>> { putSendLocation(nip, body, it) }

suspend fun OrderService.putSppFinish(nip: String?, date: String?, time: String?, body: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<Boolean, Response>> { putSppFinish(nip, date, time, body, it) }

suspend fun OrderService.getNextOrder(nip: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<ArrayList<OrderPlan>, Response>> { getNextOrder(nip, it) }

/**
 * Yields a List, while the other list calls here yield ArrayList.
 */
suspend fun QlueService.getQlueContent(id: String?, active: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<List<Qlue>, Response>> { getQlueContent(id, active, it) }

suspend fun QlueService.putQlueReply(nip: String?, body: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<Boolean, Response>> { putQlueReply(nip, body, it) }

suspend fun QlueService.putQlueRating(nip: String?, body: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<Boolean, Response>> { putQlueRating(nip, body, it) }

/**
 * Takes no arguments, so only the continuation is passed.
 */
suspend fun QlueService.getQlueCodes() =
    suspendCoroutineUninterceptedOrReturn<Result<ArrayList<QlueCode>, Response>> { getQlueCodes(it) }

suspend fun QlueService.postQlueContent(body: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<Boolean, Response>> { postQlueContent(body, it) }

/**
 * version is sent on to getAppVersion.
 */
suspend fun InfoService.getInfo(version: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<Info, Response>> { getAppVersion(version, it) }

suspend fun GroupingService.getGrouping(nip: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<ArrayList<Grouping>, Response>> { getGrouping(nip, it) }

suspend fun GroupingService.getSchedule(nip: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<ArrayList<Schedule>, Response>> { getSchedule(nip, it) }

suspend fun GroupingService.getNorlenex(nip: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<ArrayList<Norlenex>, Response>> { getNorlenex(nip, it) }

suspend fun AdministrationService.getLoans(nip: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<ArrayList<Loan>, Response>> { getLoans(nip, it) }

suspend fun AdministrationService.getCommissions(nip: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<ArrayList<Commission>, Response>> { getCommissions(nip, it) }

/**
 * Named fetchSavings but calls getSavings.
 */
suspend fun AdministrationService.fetchSavings(nip: String?) =
    suspendCoroutineUninterceptedOrReturn<Result<ArrayList<Saving>, Response>> { getSavings(nip, it) }
