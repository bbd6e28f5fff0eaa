package app.administration.loan

import d.g.a.d_2
import java.text.SimpleDateFormat
import java.util.Date

class GetLoanContinuation(
    private val viewModel: LoanViewModel,
    private val loanNo: String
) {
    suspend fun invokeSuspend() {
        viewModel.isLoading.postValue(true)
        // The refresh time goes into errorMessage and is stamped before the request, so it marks
        // when the fetch began, even on failure.
        viewModel.errorMessage.postValue("Updated: " +
                SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date()))

        val response = viewModel.repository.api.getLoan(loanNo)
        when (response) {
            is d_2.c -> {
                viewModel.isLoading.postValue(false)
                viewModel.loans.postValue(response.a_5)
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
