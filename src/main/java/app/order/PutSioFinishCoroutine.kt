/*
 * Finishes one pool for the current driver by sending sioNo, poolNo and the JSON body as a string.
 * Orders are reloaded only when the server returns true. Errors and failures clear the loading
 * flag and post a message.
 */
package app.order

import app.result.Result
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import app.data.putSioFinish

suspend fun ListOrderViewModel.putSioFinishCoroutine(sioNo: String, poolNo: String, body: JSONObject) {
    isLoading.postValue(true)
    tabLabels.postValue("Updated: " + SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date()))
    // The body is sent as its serialized string. The JSONObject itself is passed through
    // unchanged.
    val result = orderRepository.orderService.putSioFinish(driverCode, sioNo, poolNo, body.toString())
    when (result) {
        is Result.Success -> {
            isLoading.postValue(false)
            if (result.value) {
                stateData.postValue("Sukses finish pool ..!")
                // A false result leaves the order list as it is, with no reload.
                loadOrders()
            } else {
                stateData.postValue("Gagal finish pool ..!")
            }
        }
        is Result.ApiError -> {
            isLoading.postValue(false)
            stateData.postValue(result.response?.message)
        }
        is Result.Failure -> {
            isLoading.postValue(false)
            stateData.postValue(result.throwable.message.toString())
        }
    }
}
