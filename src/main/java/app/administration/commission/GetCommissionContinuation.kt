package app.administration.commission

import d.g.a.d_2
import java.text.SimpleDateFormat
import java.util.Date

class GetCommissionContinuation(
    private val viewModel: ListCommissionViewModel,
    private val commissionNo: String
) {
    suspend fun invokeSuspend() {
        viewModel.isLoading.postValue(true)
        // The refresh time goes into driverCodeLiveData and is stamped before the request, so it
        // shows when the fetch began even if it fails.
        viewModel.driverCodeLiveData.postValue("Updated: " +
                SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date()))

        val response = viewModel.repository.api.getCommission(commissionNo)
        when (response) {
            is d_2.c -> {
                viewModel.isLoading.postValue(false)
                viewModel.commissionsLiveData.postValue(response.a_5)
            }
            is d_2.b -> {
                viewModel.isLoading.postValue(false)
                viewModel.stateData.postValue(response.a_5?.message)
            }
            is d_2.a -> {
                viewModel.isLoading.postValue(false)
                viewModel.stateData.postValue(response.a_5.message.toString())
            }
        }
    }
}
