/*
 * Fetches the planned next orders for an order number and hands respond.value straight to a new
 * OrderPlanAdapter as its plans, with point taps posted to messageData. The loading flag, time
 * stamp and error handling follow the other order tasks, but isLoadingData is not changed here.
 */
package app.order

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import app.data.getNextOrder

suspend fun OrderViewModel.nextOrderTask(orderNo: String) {
    this.isLoading.setValue(true)
    val date = Date()
    val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm")
    this.tabLabels.setValue("Updated: " + dateFormat.format(date))
    when (val respond = this.orderRepository.orderService.getNextOrder(orderNo)) {
        is Result.Success -> {
            this.isLoading.setValue(false)
            // The listener and plans are both set inside apply, so the adapter is fully configured
            // before it reaches adapterData.
            val adapter = OrderPlanAdapter().apply {
                onPointClickListener = { _, point -> this@nextOrderTask.messageData.postValue(point) }
                plans = respond.value
            }
            this.adapterData.setValue(adapter)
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

class NextOrderTask(private val viewModel: OrderViewModel, private val orderNo: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.nextOrderTask(orderNo)
}
