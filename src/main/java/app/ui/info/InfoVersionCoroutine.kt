/*
 * Loads service version info into InfoViewModel. loadVersion raises isLoading and calls getInfo.
 * On success it fills title, status, details and footer with labelled text. On an error it puts a
 * message into stateData. InfoVersionCoroutine runs loadVersion as a suspend function of a
 * CoroutineScope, and ignores that scope.
 */
package app.ui.info

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import app.data.getInfo

suspend fun InfoViewModel.loadVersion(version: String) {
  isLoading.value = true
  when (val result = infoRepository.infoService.getInfo(version)) {
    is Result.Success -> {
      isLoading.value = false
      result.value.let { value ->
        title.value =
          StringBuilder("Service Version : ").append(value.versionId).toString()
        status.value = StringBuilder("Service Released Type : ")
          .append(value.versionReleased).toString()
        // A null releasedDate leaves only the label, with an empty date, instead of failing.
        details.value =
          StringBuilder("Service Released Date : ").append(
            value.releasedDate?.let { SimpleDateFormat("dd-MM-yyyy HH:mm").format(it) } ?:
            "").toString()
        footer.value = value.changelog
      }
    }
    is Result.ApiError -> {
      isLoading.value = false
      stateData.value = result.response?.message
    }
    is Result.Failure -> {
      isLoading.value = false
      // If the throwable has no message, toString() on null stores the text "null".
      stateData.value = result.throwable.message.toString()
    }
  }
}

class InfoVersionCoroutine(private val viewModel: InfoViewModel, private val version: String) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) = viewModel.loadVersion(version)
}
