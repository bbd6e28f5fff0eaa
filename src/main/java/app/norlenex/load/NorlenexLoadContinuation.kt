package app.norlenex.load

import app.result.Result
import java.text.SimpleDateFormat
import java.util.Date

suspend fun ListNorlenexViewModel.loadNorlenexContinuation(code:String) {
    isLoading.i(true)
    // Stamped before the request, so it records the attempt time even when loading fails.
    messages.i(StringBuilder("Updated: ").append(SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date())).toString())
    // Every branch clears isLoading; an ApiError with a null body posts a null stateData.
    when (val r = operationalRepository.groupingService.getNorlenex(code)) {
        is Result.Success -> {
            isLoading.i(false)
            kondites.i(r.value)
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
