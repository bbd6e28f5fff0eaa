package app.order

import com.belnolin.bigbirdaccess.model.OrderSo
import com.google.gson.Gson
import d.g.a.d_2
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Loads past orders for orderNo into an OrderSoAdapter. The body is cast to String and parsed as a
 * JSON array.
 */
suspend fun OrderViewModel.historyOrderTask(orderNo: String) {
    this.isLoading.i(true)
    val date = Date()
    val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm")
    this.tabLabels.i("Updated: " + dateFormat.format(date))
    when (val respond = this.orderRepository.orderService.getHistoryOrder(orderNo)) {
        is d_2.c -> {
            this.isLoading.i(false)
            val gson = Gson()
            // A plain List class loses its element type at runtime. The TypeToken keeps OrderSo,
            // so Gson builds OrderSo objects instead of generic maps.
            val orderSoListType = OrderSoListType().type
            val orderSos: List<OrderSo> = gson.fromJson(respond.a_5 as String, orderSoListType)
            val adapter = OrderSoAdapter(orderSos)
            this.adapterData.i(adapter)
            this.isLoadingData.i(true)
        }
        is d_2.b -> {
            this.isLoading.i(false)
            this.stateData.i(respond.a_5?.message)
        }
        is d_2.a -> {
            this.isLoading.i(false)
            this.stateData.i(respond.a_5.message.toString())
        }
    }
}
