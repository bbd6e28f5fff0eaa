/*
 * Reports a finished SPP for one SO to the order service, sending the driver code, soNo, soYear
 * and the JSON payload as a string. On success it posts the response text, refreshes the adapter
 * held by the view model and reloads orders. API errors and exceptions only clear loading and post
 * a message.
 */
package app.order

import app.data.putSppFinish
import app.result.Result
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

class PutSppFinishContinuation(
    private val viewModel: OrderViewModel,
    private val soNo: String,
    private val soYear: String,
    private val payload: JSONObject
) {
    suspend fun invokeSuspend() {
        viewModel.isLoading.postValue(true)
        viewModel.tabLabels.postValue("Updated: " +
                SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date()))

        val response = viewModel.orderRepository.orderService.putSppFinish(
            viewModel.driverCode,
            soNo,
            soYear,
            payload.toString()
        )
        when (response) {
            is Result.Success -> {
                viewModel.isLoading.postValue(false)
                viewModel.stateData.postValue(response.value.toString())
                // adapterData may hold no adapter, in which case this refresh is skipped.
                viewModel.adapterData.value?.notifyDataSetChanged()
                viewModel.isLoadingData.postValue(true)
                viewModel.loadOrders()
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
