package app.grouping.load

import app.result.Result
import java.text.SimpleDateFormat
import java.util.Date

suspend fun ListGroupingViewModel.loadGroupingContinuation(code:String) {
    isLoading.i(true)
    // Stamped before the request, so it records the attempt time even when loading fails.
    messages.i(StringBuilder("Updated: ").append(SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date())).toString())
    // Every branch clears isLoading; an ApiError with a null body posts a null stateData.
    when (val r = operationalRepository.groupingService.getGrouping(code)) {
        is Result.Success -> {
            isLoading.i(false)
            groupings.i(r.value)
        }
        is Result.ApiError -> {
            isLoading.i(false)
            stateData.i(r.value?.message)
        }
        is Result.Failure -> {
            isLoading.i(false)
            stateData.i(r.value.message.toString())
        }
    }
}
