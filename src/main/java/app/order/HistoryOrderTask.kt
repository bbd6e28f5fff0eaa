/*
 * Fetches past orders for an order number, parses the JSON array into a list of OrderSo and shows
 * it through a new OrderSoAdapter. The loading flag, time stamp and error handling match the other
 * order tasks. HistoryOrderTask wraps the call as a suspend function value.
 */
package app.order

import com.belnolin.bigbirdaccess.model.OrderSo
import com.google.gson.Gson
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import app.data.getHistoryOrder

suspend fun OrderViewModel.historyOrderTask(orderNo: String) {
    this.isLoading.setValue(true)
    val date = Date()
    val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm")
    this.tabLabels.setValue("Updated: " + dateFormat.format(date))
    when (val respond = this.orderRepository.orderService.getHistoryOrder(orderNo)) {
        is Result.Success -> {
            this.isLoading.setValue(false)
            val gson = Gson()
            // Gson needs the full generic type List<OrderSo> to build elements of that class, and
            // OrderSoListType carries that type past erasure.
            val orderSoListType = OrderSoListType().type
            val orderSos: List<OrderSo> = gson.fromJson(respond.value, orderSoListType)
            val adapter = OrderSoAdapter(orderSos)
            this.adapterData.setValue(adapter)
            this.isLoadingData.setValue(true)
        }
        is Result.ApiError -> {
            this.isLoading.setValue(false)
            this.stateData.setValue(respond.response?.message)
        }
        is Result.Failure -> {
            this.isLoading.setValue(false)
            this.stateData.setValue(respond.throwable.message.toString())
        }
    }
}

class HistoryOrderTask(private val viewModel: OrderViewModel, private val orderNo: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.historyOrderTask(orderNo)
}
