package app.zalvotix

import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

class PutQlueRating(
    private val viewModel: ListQlueViewModel,
    private val qlueId: String,
    private val rating: String) {

    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        // The stamp is set before sending, whatever the outcome of the request.
        viewModel.filter.value = "Updated: " + SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date())

        // driverCode is sent as the token. If it is null, nothing is sent and ratingFlow matches
        // no branch below.
        val ratingFlow = viewModel.driverCode?.let { token ->
            val ratingJsonBody = JSONObject()
            ratingJsonBody.put("Id", qlueId)
            // rating is put as a String, so the JSON carries it quoted, e.g. "4".
            ratingJsonBody.put("Rating", rating)

            val body = ratingJsonBody.toString()
            viewModel.repository.api.putQlueRating(token, body)
        }

        when(ratingFlow) {
            is d.g.a.d.c -> {
                viewModel.isLoading.value = false
                if(ratingFlow.a) {
                    viewModel.loadQlueList()
                    viewModel.stateData.value = "Berhasil ..!"
                } else viewModel.stateData.value = "Gagal ..!"
            }
            is d.g.a.d.b -> {
                viewModel.isLoading.value = false
                viewModel.stateData.value =
                    (ratingFlow.a)?.message
            }
            is d.g.a.d.a -> {
                viewModel.isLoading.value = false
                viewModel.stateData.value = ratingFlow.a.message.toString()
            }
        }
    }
}
