/*
 * Sends a reply to one item as a JSON body with "Id" and "Message" through the repository's
 * service, then reports the outcome through the view model's observable fields. PostReplyTask
 * wraps this class as a suspend function of a CoroutineScope. invoke sets the loading flag and the
 * "Updated" stamp before the request. Each Result case clears the loading flag before writing
 * stateData.
 */
package app.zalvotix

import app.result.Result
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.data.putQlueReply

class PostQlueReply(
    private val viewModel: ListQlueViewModel,
    private val replyId: String,
    private val replyMessage: String) {

    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        // The stamp reads day-month-year and 24-hour hours:minutes, in the device's default time
        // zone.
        viewModel.filter.value = "Updated: " + SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date())

        // driverCode is sent as the token. If it is null, no request is made, replyFlow is null
        // and the null branch below does nothing.
        val replyFlow = viewModel.driverCode?.let { token ->
            val replyJsonBody = JSONObject()
            replyJsonBody.put("Id", replyId)
            replyJsonBody.put("Message", replyMessage)

            val body = replyJsonBody.toString()
            viewModel.qlueRepository.qlueService.putQlueReply(token, body)
        }

        when(replyFlow){
            is Result.Success -> {
                viewModel.isLoading.value = false
                // The boolean payload picks the outcome: true reloads the list before setting the
                // success text, and false sets only the failure text.
                if(replyFlow.value) {
                    viewModel.loadQlueList()
                    viewModel.stateData.value = "Berhasil ..!"
                } else viewModel.stateData.value = "Gagal ..!"
            }
            is Result.ApiError -> {
                viewModel.isLoading.value = false
                // If the error carries no response, the safe call writes null into stateData.
                viewModel.stateData.value =
                    (replyFlow.response)?.message
            }
            is Result.Failure -> {
                viewModel.isLoading.value = false
                // A throwable with no message yields the text "null" here, because toString on a
                // null String? returns that.
                viewModel.stateData.value = replyFlow.throwable.message.toString()
            }
            null -> {}
        }
    }
}

/** The reply that ReplyClickListener launches. */
class PostReplyTask(private val viewModel: ListQlueViewModel, private val id: String, private val reply: String) : suspend (CoroutineScope) -> Unit {
    /**
     * Each call builds a fresh PostQlueReply from the stored id and reply text and suspends until
     * it finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) = PostQlueReply(viewModel, id, reply)()
}
