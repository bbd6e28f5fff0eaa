/*
 * Fetches the plans for one order number and, on success, wraps them in a new OrderPlanAdapter
 * that is published through adapterData. On an API error or a failure, it clears the loading flag
 * and posts an error text to stateData. The class at the end exposes the same call as a suspend
 * function value.
 */
package app.order

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import app.data.getPlanOrder

suspend fun ListOrderViewModel.getPlanOrderCoroutine(orderNo: String) {
    isLoading.postValue(true)
    // The label is stamped with the local time before the request runs, so it shows when loading
    // started, even if the request then fails.
    tabLabels.postValue("Updated: " + SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date()))
    when (val result = orderRepository.orderService.getPlanOrder(orderNo)) {
        is Result.Success -> {
            isLoading.postValue(false)
            adapterData.postValue(OrderPlanAdapter().apply {
                plans = result.value
                // The highlighted order number is read from the "NewPlan" preference each time an
                // adapter is built.
                highlightOrderNo = prefHelper.getString2("NewPlan")
                // Confirming a plan stores it in orderPlan and sets countData to 6.
                onConfirmListener = {
                    orderPlan.value = it
                    countData.value = 6
                }
                onPointClickListener = { _, pickupPoint ->
                    messageData.value = pickupPoint
                }
            })
            isLoadingData.postValue(true)
        }
        is Result.ApiError -> {
            isLoading.postValue(false)
            // The posted text is null when the error carries no response.
            stateData.postValue(result.response?.message)
        }
        is Result.Failure -> {
            isLoading.postValue(false)
            // toString turns a missing message into the text "null".
            stateData.postValue(result.throwable.message.toString())
        }
    }
}

/**
 * Ignores the scope it is invoked with, and runs the extension for the stored order number.
 */
class GetPlanOrderCoroutine(private val viewModel: OrderViewModel, private val orderNo: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getPlanOrderCoroutine(orderNo)
}
