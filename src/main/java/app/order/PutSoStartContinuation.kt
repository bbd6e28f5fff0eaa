/*
 * Asks the order service to start one SO for the view model's driver code and reacts to the
 * answer. Callers run invokeSuspend directly, since this class does not implement a function type.
 */
package app.order

import app.data.putSoStart
import com.belnolin.bigbirdaccess.model.OrderSo
import app.result.Result
import java.text.SimpleDateFormat
import java.util.Date

class PutSoStartContinuation(
    private val viewModel: OrderViewModel,
    private val order: OrderSo
) {
    suspend fun invokeSuspend() {
        viewModel.isLoading.postValue(true)
        viewModel.tabLabels.postValue("Updated: " +
                SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date()))

        val response = viewModel.orderRepository.orderService.putSoStart(
            viewModel.driverCode,
            order.soNo,
            order.soYear,
            ""
        )
        when (response) {
            is Result.Success -> {
                viewModel.isLoading.postValue(false)
                // A Success result can still carry a false status, which is reported as a failure
                // text without reloading orders.
                if (response.value.status) {
                    viewModel.stateData.postValue("Sukses memulai SO ..!")
                    viewModel.loadOrders()
                    // Unlike the postValue calls, this sets the value synchronously, which
                    // LiveData allows only on the main thread.
                    viewModel.orderRequest.value = order
                } else viewModel.stateData.postValue("Gagal memulai SO ..!")
            }
            is Result.ApiError -> {
                viewModel.isLoading.postValue(false)
                // response can be null here, so a null message may be posted.
                viewModel.stateData.postValue(response.response?.message)
            }
            is Result.Failure -> {
                viewModel.isLoading.postValue(false)
                viewModel.stateData.postValue(response.throwable.message.toString())
            }
        }
    }


}
