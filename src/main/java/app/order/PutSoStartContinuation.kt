package app.order

import com.belnolin.bigbirdaccess.model.OrderSo
import d.g.a.d_2
import java.text.SimpleDateFormat
import java.util.Date

class PutSoStartContinuation(
    private val viewModel: OrderViewModel,
    private val order: OrderSo
) {
    /**
     * Run on the main thread: orderRequest uses setValue, which LiveData allows only there.
     */
    suspend fun invokeSuspend() {
        viewModel.isLoading.postValue(true)
        viewModel.tabLabels.postValue("Updated: " +
                SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date()))

        val response = viewModel.orderRepository.api.startSo(
            viewModel.driverCode,
            order.soNo,
            order.soYear,
            ""
        )
        when (response) {
            is d_2.c -> {
                viewModel.isLoading.postValue(false)
                // With status false only the failure message is posted; orders are not reloaded.
                if (response.a_5.status) {
                    viewModel.stateData.postValue("Sukses memulai SO ..!")
                    viewModel.loadOrders()
                    viewModel.orderRequest.value = order
                } else viewModel.stateData.postValue("Gagal memulai SO ..!")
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
