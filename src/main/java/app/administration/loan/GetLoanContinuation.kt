/*
 * Fetches loans for one loan number and publishes a loading flag, a refresh timestamp, and either
 * the loan list or an error message on a LoanViewModel. The class is itself a suspend function
 * over CoroutineScope, so it can be passed directly as a coroutine block.
 */
package app.administration.loan

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import app.data.getLoans

class GetLoanContinuation(
    private val viewModel: LoanViewModel,
    private val loanNo: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        viewModel.isLoading.postValue(true)
        viewModel.errorMessage.postValue("Updated: " +
                SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date()))

        // Each of the three handled outcomes clears isLoading before posting its data or message.
        val response = viewModel.repository.administrationService.getLoans(loanNo)
        when (response) {
            is Result.Success -> {
                viewModel.isLoading.postValue(false)
                viewModel.loans.postValue(response.value)
            }
            is Result.ApiError -> {
                viewModel.isLoading.postValue(false)
                viewModel.stateData.postValue(response.response?.message)
            }
            is Result.Failure -> {
                viewModel.isLoading.postValue(false)
                viewModel.stateData.postValue(response.throwable.message.toString())
            }
        }
    }
}
