/*
 * Loads the groupings for a code and mirrors the request's progress and outcome into the view
 * model's observable fields. GroupingLoadContinuation wraps this load as a suspend function of a
 * CoroutineScope so the view model can launch it, and ignores the scope.
 */
package app.grouping.load

import app.result.Result
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.data.getGrouping

/** The view model under the name this loader gives it. */
typealias ListGroupingViewModel = GroupingViewModel

suspend fun ListGroupingViewModel.loadGroupingContinuation(code:String) {
    isLoading.value = true
    // The update stamp is the request's start time in day-month-year, 24-hour form, and it is set
    // even if the call later fails.
    messages.value = StringBuilder("Updated: ").append(SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date())).toString()
    // isLoading stays true while this call suspends, and every branch clears it.
    when (val r = operationalRepository.groupingService.getGrouping(code)) {
        is Result.Success -> {
            isLoading.value = false
            groupings.value = r.value
        }
        is Result.ApiError -> {
            isLoading.value = false
            // An ApiError without a response leaves stateData null.
            stateData.value = r.response?.message
        }
        is Result.Failure -> {
            isLoading.value = false
            // A throwable without a message stores the literal text "null".
            stateData.value = r.throwable.message.toString()
        }
    }
}

/** The load that GroupingViewModel launches. */
class GroupingLoadContinuation(private val viewModel: GroupingViewModel, private val code: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadGroupingContinuation(code)
}
