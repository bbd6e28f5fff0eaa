/*
 * Loads the list using two filter strings, refreshes the "Updated" stamp and publishes the result
 * into qlueList. LoadQlueListTask passes its code and active arguments, in that order, as the
 * first and second filters. It creates one QluesLoader per call. isLoading is set before the
 * request and cleared in each Result branch.
 */
package app.zalvotix

import app.result.Result
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.data.getQlueContent

class QluesLoader(
    private val viewModel: ListQlueViewModel,
    private val firstFilter: String,
    private val secondFilter: String) {

    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        viewModel.filter.value = "Updated: " + SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date())
        // Both filters go to the service unchecked, in constructor order.
        val qluesCall = viewModel.qlueRepository.qlueService.getQlueContent(firstFilter, secondFilter)

        when(qluesCall){
            is Result.Success -> {
                viewModel.isLoading.value = false
                // Success replaces the whole list; on the error branches qlueList keeps its last
                // value.
                viewModel.qlueList.value = qluesCall.value
            }
            is Result.ApiError -> {
                viewModel.isLoading.value = false
                viewModel.stateData.value =
                    (qluesCall.response)?.message
            }
            is Result.Failure -> {
                viewModel.isLoading.value = false
                viewModel.stateData.value = qluesCall.throwable.message.toString()
            }
        }
    }
}

/** The list load that ListQlueViewModel launches. */
class LoadQlueListTask(private val viewModel: ListQlueViewModel, private val code: String, private val active: String, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call constructs a new loader, so no state is shared between runs.
     */
    override suspend fun invoke(scope: CoroutineScope) = QluesLoader(viewModel, code, active)()
}
