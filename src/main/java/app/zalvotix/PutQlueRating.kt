/*
 * Sends a rating for one item as a JSON body with "Id" and "Rating", following the same order of
 * steps as the reply request. ListQlueViewModel runs it through SendRatingTask, which creates one
 * PutQlueRating per call. The loading flag and "Updated" stamp are set before the request. Every
 * non-null Result clears the loading flag before stateData is written.
 */
package app.zalvotix

import app.result.Result
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.data.putQlueRating

class PutQlueRating(
    private val viewModel: ListQlueViewModel,
    private val qlueId: String,
    private val rating: String) {

    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        viewModel.filter.value = "Updated: " + SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date())

        // driverCode is sent as the token. If it is null, nothing is sent and ratingFlow matches
        // only the empty null branch below.
        val ratingFlow = viewModel.driverCode?.let { token ->
            val ratingJsonBody = JSONObject()
            ratingJsonBody.put("Id", qlueId)
            // The rating is put in as the string it was given, so it is serialised as a JSON
            // string, not a number.
            ratingJsonBody.put("Rating", rating)

            val body = ratingJsonBody.toString()
            viewModel.qlueRepository.qlueService.putQlueRating(token, body)
        }

        when(ratingFlow) {
            is Result.Success -> {
                viewModel.isLoading.value = false
                // Only a true payload triggers loadQlueList; false keeps the current list and
                // shows the failure text.
                if(ratingFlow.value) {
                    viewModel.loadQlueList()
                    viewModel.stateData.value = "Berhasil ..!"
                } else viewModel.stateData.value = "Gagal ..!"
            }
            is Result.ApiError -> {
                viewModel.isLoading.value = false
                // A missing response leaves stateData null.
                viewModel.stateData.value =
                    (ratingFlow.response)?.message
            }
            is Result.Failure -> {
                viewModel.isLoading.value = false
                // A null throwable message becomes the literal text "null".
                viewModel.stateData.value = ratingFlow.throwable.message.toString()
            }
            null -> {}
        }
    }
}

/** The rating that ListQlueViewModel.sendRating launches. */
class SendRatingTask(private val viewModel: ListQlueViewModel, private val id: String, private val rating: String) : suspend (CoroutineScope) -> Unit {
    /**
     * A new PutQlueRating is made per call, so no state carries over between ratings.
     */
    override suspend fun invoke(scope: CoroutineScope) = PutQlueRating(viewModel, id, rating)()
}
