package app.schedule.load

import app.result.Result
import java.text.SimpleDateFormat
import java.util.Date

suspend fun ListScheduleViewModel.loadScheduleContinuation(code:String) {
    isLoading.i(true)
    // Timestamp goes to title and is set before the request, so it shows the attempt time.
    title.i(StringBuilder("Updated: ").append(SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date())).toString())
    // Every branch clears isLoading; an ApiError with a null body posts a null stateData.
    when (val r = operationalRepository.groupingService.getSchedule(code)) {
        is Result.Success -> {
            isLoading.i(false)
            schedules.i(r.value)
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
