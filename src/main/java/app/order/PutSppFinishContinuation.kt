package app.order

import d.g.a.d_2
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
        // Day-first date with a 24-hour, minute-resolution time, in the device's default locale
        // and time zone.
        viewModel.tabLabels.postValue("Updated: " +
                SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date()))

        val response = viewModel.orderRepository.api.finishSpp(
            viewModel.driverCode,
            soNo,
            soYear,
            payload.toString()
        )
        when (response) {
            is d_2.c -> {
                viewModel.isLoading.postValue(false)
                viewModel.stateData.postValue(response.a_5)
                // Does nothing while adapterData holds no adapter, because of the safe call.
                viewModel.adapterData.value?.notifyDataSetChanged()
                viewModel.isLoadingData.postValue(true)
            }
            is d_2.b -> {
                viewModel.isLoading.postValue(false)
                // a_5 can be null here, so a null message may be posted.
                viewModel.stateData.postValue(response.a_5?.message)
            }
            is d_2.a -> {
                viewModel.isLoading.postValue(false)
                viewModel.stateData.postValue(response.a_5.message.toString())
            }
        }
    }
}
