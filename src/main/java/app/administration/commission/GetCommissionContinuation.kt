/*
 * Loads commissions for one commission number and reports progress and outcome through LiveData
 * fields of a ListCommissionViewModel. Because it implements a suspend function type over
 * CoroutineScope, it can be handed to anything that expects such a block.
 */
package app.administration.commission

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import app.data.getCommissions

class GetCommissionContinuation(
    private val viewModel: ListCommissionViewModel,
    private val commissionNo: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and all work happens in invokeSuspend.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        viewModel.isLoading.postValue(true)
        // The timestamp uses the default locale and time zone, giving day-month-year followed by
        // hours and minutes on a 24-hour clock.
        viewModel.driverCodeLiveData.postValue("Updated: " +
                SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date()))

        val response = viewModel.repository.administrationService.getCommissions(commissionNo)
        when (response) {
            is Result.Success -> {
                viewModel.isLoading.postValue(false)
                viewModel.commissionsLiveData.postValue(response.value)
            }
            is Result.ApiError -> {
                viewModel.isLoading.postValue(false)
                viewModel.stateData.postValue(response.response?.message)
            }
            is Result.Failure -> {
                viewModel.isLoading.postValue(false)
                // A throwable without a message is posted as the text "null".
                viewModel.stateData.postValue(response.throwable.message.toString())
            }
        }
    }
}
