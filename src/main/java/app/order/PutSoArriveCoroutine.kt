/*
 * Marks one SO as arrived, using its soNo and soYear plus a JSON body. On a true result, orders
 * are reloaded and the same OrderSo becomes orderCurrent. Otherwise the loading flag is cleared
 * and an error text is posted.
 */
package app.order

import app.result.Result
import com.belnolin.bigbirdaccess.model.OrderSo
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import app.data.putSoArrive

suspend fun ListOrderViewModel.putSoArriveCoroutine(orderSo: OrderSo, body: JSONObject) {
    isLoading.postValue(true)
    tabLabels.postValue("Updated: " + SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date()))
    when (val result = orderRepository.orderService.putSoArrive(driverCode, orderSo.soNo, orderSo.soYear, body.toString())) {
        is Result.Success -> {
            isLoading.postValue(false)
            if (result.value) {
                stateData.postValue("Sukses sudah sampai ..!")
                loadOrders()
                // orderCurrent is set right after the reload is started, using the passed object
                // itself.
                orderCurrent.value = orderSo
            } else {
                stateData.postValue("Gagal sudah sampai ..!")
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
