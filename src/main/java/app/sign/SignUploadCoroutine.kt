/*
 * Uploads the signed file with the current order's charges. The outcome is reported through
 * SignViewModel: count becomes 200 on success and 400 otherwise, and stateData carries the
 * message. isLoading is set at the start and cleared only on the failure paths.
 */
package app.sign

import app.res.AppState
import app.result.Result
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.data.postSoImage

suspend fun SignViewModel.putSoSign(file: File) {
    val activity = this
    isLoading.postValue(true)
    var order = AppState.currentOrder
    val requestFile: RequestBody = file.asRequestBody("application/pdf".toMediaTypeOrNull())
    // Sent as multipart field "uploadimage" under the file's own name, typed application/pdf.
    val body = MultipartBody.Part.createFormData("uploadimage", file.name, requestFile)
    val soNo = AppState.currentOrder?.soNo
    val soYear = AppState.currentOrder?.soYear
    // Each charge is sent as text from Float?.toString(), e.g. 12.5f -> "12.5", or "null" when
    // there is no order.
    val uploadResponse = orderRepository.orderService.postSoImage(soNo, soYear, appCode = "BUS", body, order?.cashReceipt.toString(), order?.tollCharges.toString(), order?.parkingCharges.toString(), order?.otherCharges.toString(), order?.tollTagih.toString(), order?.parkingTagih.toString(), order?.otherTagih.toString())
    when (uploadResponse) {
        is Result.Success -> {
            // Only this exact body text, including its surrounding double quotes, counts as
            // success. Any other text takes the 400 path.
            if (uploadResponse.value == "\"Image Updated Successfully.\"") {
                activity.stateData.postValue("Sukses upload tanda tangan ..!")
                activity.count.value = 200
            } else {
                activity.count.value = 400
                isLoading.postValue(false)
                activity.stateData.postValue("Gagal upload tanda tangan, Coba lagi..!")
            }
        }
        is Result.ApiError -> {
            activity.count.value = 400
            isLoading.postValue(false)
            // Posts the error response's message, which is null when the response is absent.
            activity.stateData.postValue(uploadResponse.response?.message)
        }
        is Result.Failure -> {
            activity.count.value = 400
            isLoading.postValue(false)
            activity.stateData.postValue(uploadResponse.throwable)
        }
    }
}
