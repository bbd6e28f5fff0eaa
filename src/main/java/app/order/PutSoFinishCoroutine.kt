/*
 * Ends an SO by sending a fixed body with the empty label and the default location. If the
 * response's "Sts" is true, dates, times, overtime and price are copied from its "Obj" into the
 * given OrderSo. That object is then stored as AppState.currentOrder, and singleEvent fires.
 */
package app.order

import app.res.AppState
import app.result.Result
import com.belnolin.bigbirdaccess.model.OrderSo
import org.json.JSONObject
import app.data.putSoFinish

suspend fun ListOrderViewModel.putSoFinishCoroutine(orderSo: OrderSo?) {
    // countData is set to 9 before the request, whatever the outcome.
    countData.value = 9
    isLoading.postValue(true)
    val body = JSONObject().apply {
        put("LocationName", AppState.emptyLabel)
        put("LocationLatLong", AppState.defaultLocation)
    }.toString()
    // A null orderSo sends null soNo and soYear.
    when (val result = orderRepository.orderService.putSoFinish(driverCode, orderSo?.soNo, orderSo?.soYear, body)) {
        is Result.Success -> {
            isLoading.postValue(false)

            if (result.value["Sts"].asBoolean) {
                // May be null; each field group below is then skipped by its catch
                val data = result.value.getAsJsonObject("Obj")
                // Each field group has its own try, so a missing or bad field skips only its
                // group. Inside a group, fields already assigned stay set.
                try {
                    orderSo!!.pickupDateString = data["start_date"].asString
                    orderSo.pickupTimeString = data["start_time"].asString
                } catch (e: Exception) {  }
                try {
                    orderSo!!.finishDateString = data["finish_date"].asString
                    orderSo.finishTimeString = data["finish_time"].asString
                } catch (e: Exception) {  }
                // The overtime is the sum of three integer fields, for example 10000 + 5000 + 0 =
                // 15000. If any of the three is unreadable, the value is not assigned at all.
                try { orderSo!!.overTime = data["RupiahExtraTengahHari"].asInt + data["RupiahExtraJam"].asInt + data["RupiahExtraHari"].asInt } catch (e: Exception) {  }
                try { orderSo!!.totalTarif = data["Price"].asFloat } catch (e: Exception) {  }

                // This runs even if orderSo is null or no field was parsed.
                AppState.currentOrder = orderSo
                // The event carries no payload; null is posted as a bare signal.
                singleEvent.postValue(null)
            } else {
                // The loading flag was already cleared above, so only the failure text is posted
                // here.
                stateData.postValue("Gagal mengakhiri SO ..!")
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
