package app.zalvotix

import java.text.SimpleDateFormat
import java.util.Date

class QluesLoader(
    private val viewModel: ListQlueViewModel,
    private val firstFilter: String,
    private val secondFilter: String) {

    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        // The stamp is written before the request, so it records the load attempt even when the
        // call fails. It uses day-month-year and 24-hour time.
        viewModel.filter.value = "Updated: " + SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date())
        val qluesCall = viewModel.repository.api.getQlues(firstFilter, secondFilter)

        when(qluesCall){
            is d.g.a.d.c -> {
                viewModel.isLoading.value = false
                viewModel.qlueList.value = qluesCall.a
            }
            is d.g.a.d.b -> {
                viewModel.isLoading.value = false
                viewModel.stateData.value =
                    (qluesCall.a)?.message
            }
            is d.g.a.d.a -> {
                viewModel.isLoading.value = false
                viewModel.stateData.value = qluesCall.a.message.toString()
            }
        }
    }
}
