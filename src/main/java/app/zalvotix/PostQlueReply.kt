package app.zalvotix

import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

class PostQlueReply(
    private val viewModel: ListQlueViewModel,
    private val replyId: String,
    private val replyMessage: String) {

    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        // The stamp is set before sending, whatever the outcome of the request.
        viewModel.filter.value = "Updated: " + SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date())

        // driverCode is sent as the token. If it is null, no request is made, replyFlow is null
        // and matches no branch below.
        val replyFlow = viewModel.driverCode?.let { token ->
            val replyJsonBody = JSONObject()
            replyJsonBody.put("Id", replyId)
            replyJsonBody.put("Message", replyMessage)

            val body = replyJsonBody.toString()
            viewModel.repository.api.postQlueReply(token, body)
        }

        when(replyFlow){
            is d.g.a.d.c -> {
                viewModel.isLoading.value = false
                // The list reloads only on a true flag.
                if(replyFlow.a) {
                    viewModel.loadQlueList()
                    viewModel.stateData.value = "Berhasil ..!"
                } else viewModel.stateData.value = "Gagal ..!"
            }
            is d.g.a.d.b -> {
                viewModel.isLoading.value = false
                viewModel.stateData.value =
                    (replyFlow.a)?.message
            }
            is d.g.a.d.a -> {
                viewModel.isLoading.value = false
                viewModel.stateData.value = replyFlow.a.message.toString()
            }
        }
    }
}
