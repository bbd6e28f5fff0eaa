/*
 * Loads the schedules for a code through the grouping service into schedules, or puts an error
 * text into stateData. FetchSchedulesJob wraps this load as a suspend function of a CoroutineScope
 * so the view model can launch it, and ignores the scope.
 */
package app.schedule.load

import app.result.Result
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.data.getSchedule

suspend fun ListScheduleViewModel.loadScheduleContinuation(code:String) {
    isLoading.value = true
    // Here the start-time stamp goes into title, and it is set before the call, so it shows even
    // when the call fails.
    title.value = StringBuilder("Updated: ").append(SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date())).toString()
    when (val r = operationalRepository.groupingService.getSchedule(code)) {
        is Result.Success -> {
            isLoading.value = false
            schedules.value = r.value
        }
        is Result.ApiError -> {
            isLoading.value = false
            // An ApiError without a response leaves stateData null.
            stateData.value = r.response?.message
        }
        is Result.Failure -> {
            isLoading.value = false
            // A message-less throwable stores the text "null".
            stateData.value = r.throwable.message.toString()
        }
    }
}

/** The load that ListScheduleViewModel launches. */
class FetchSchedulesJob(private val viewModel: ListScheduleViewModel, private val code: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadScheduleContinuation(code)
}
