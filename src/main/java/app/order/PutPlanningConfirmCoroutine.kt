/*
 * Confirms one plan item for the current driver, using the plan's orderNo and itemNo. When the
 * server returns true, the plan is marked confirmed in place, the current adapter redraws, and
 * orders are reloaded. A false result only posts a failure text.
 */
package app.order

import app.result.Result
import com.belnolin.bigbirdaccess.model.OrderPlan
import java.text.SimpleDateFormat
import java.util.Date
import app.data.putPlanningConfirm

suspend fun ListOrderViewModel.putPlanningConfirmCoroutine(plan: OrderPlan) {
    isLoading.postValue(true)
    tabLabels.postValue("Updated: " + SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date()))
    when (val result = orderRepository.orderService.putPlanningConfirm(driverCode, plan.orderNo, plan.itemNo)) {
        is Result.Success -> {
            isLoading.postValue(false)
            if (result.value) {
                stateData.postValue("Berhasil konfirm order ..!")
                // The passed plan is changed in place, so the existing adapter's rows reflect it
                // after notifyDataSetChanged, with no new adapter. If adapterData holds no
                // adapter, the redraw is skipped.
                plan.confirmed = true
                adapterData.value?.notifyDataSetChanged()
                isLoadingData.postValue(true)
                loadOrders()
            } else {
                stateData.postValue("Gagal konfirm order ..!")
            }
        }
        is Result.ApiError -> {
            isLoading.postValue(false)
            // Unlike the other handlers, this posts the response itself, not its message.
            stateData.postValue(result.response)
        }
        is Result.Failure -> {
            isLoading.postValue(false)
            // This text includes the exception class name as well as its message.
            stateData.postValue(result.throwable.toString())
        }
    }
}
