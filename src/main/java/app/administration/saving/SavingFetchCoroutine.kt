/*
 * Loads the savings list for a query into ListSavingViewModel: loadSaving raises isLoading, stamps
 * the time, calls fetchSavings and, for each Result case, lowers isLoading and stores either the
 * list or an error message. SavingFetchCoroutine passes this call on as a suspend function of a
 * CoroutineScope, and it ignores that scope.
 */
package app.administration.saving

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date
import app.data.fetchSavings

suspend fun ListSavingViewModel.loadSaving(query: String) {
  isLoading.value = true
  val currentDate = Date()
  // The "Updated:" stamp uses day-month-year and 24-hour time. It is written to errorMessage
  // before the fetch, so it is set even when the call fails.
  val textDate = StringBuilder("Updated: ")
    .append(SimpleDateFormat("dd-MM-yyyy HH:mm").format(currentDate)).toString()
  errorMessage.value = textDate
  when (val result = repository.administrationService.fetchSavings(query)) {
    is Result.Success -> {
      isLoading.value = false
      savings.value = result.value
    }
    is Result.ApiError -> {
      isLoading.value = false
      stateData.value = result.response?.message
    }
    is Result.Failure -> {
      isLoading.value = false
      stateData.value = result.throwable.message.toString()
    }
  }
}

class SavingFetchCoroutine(private val viewModel: ListSavingViewModel, private val query: String) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.loadSaving(query)
}
