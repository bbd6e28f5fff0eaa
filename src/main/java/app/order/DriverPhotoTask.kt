/*
 * Fetches the driver photo for driverCode, keeps it in the view model and in preferences, and
 * pushes it into any OrderSioAdapter already held in adapterData. Because currentActiveOrderTask
 * reads driverPhoto when it builds its adapter, the photo ends up set whichever of the two tasks
 * succeeds first.
 */
package app.order

import app.result.Result
import kotlinx.coroutines.CoroutineScope
import app.data.getDriverPhoto

suspend fun OrderViewModel.driverPhotoTask() {
    when (val respond = this.userRepository.userService.getDriverPhoto(this.driverCode)) {
        is Result.Success -> {
            this.driverPhoto = respond.value
            if (this.driverPhoto != null) {
                this.prefHelper.putString("DriverPhoto", this.driverPhoto!!)
                val adapterData = this.adapterData.getValue()
                // Any other adapter type, or no adapter yet, is left untouched.
                if (adapterData != null && adapterData is OrderSioAdapter) {
                    adapterData.driverPhotoPath = this.driverPhoto
                    adapterData.notifyDataSetChanged()
                }
            }
        }
        is Result.ApiError -> {
            this.isLoading.setValue(false)
            this.stateData.setValue(respond.response?.message)
        }
        is Result.Failure -> {
            this.isLoading.setValue(false)
            this.stateData.setValue(respond.throwable.message.toString())
        }
    }
}

class DriverPhotoTask(private val viewModel: OrderViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.driverPhotoTask()
}
