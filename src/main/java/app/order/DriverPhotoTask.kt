package app.order

import d.g.a.d_2

/**
 * Fetches the photo for driverCode and caches it under "DriverPhoto". A live OrderSioAdapter is
 * refreshed in place. The first branch leaves isLoading untouched.
 */
suspend fun OrderViewModel.driverPhotoTask() {
    when (val respond = this.userRepository.userService.getDriverPhoto(this.driverCode)) {
        is d_2.c -> {
            this.driverPhoto = respond.a_5 as String?
            if (this.driverPhoto != null) {
                this.prefHelper.putString("DriverPhoto", this.driverPhoto!!)
                val adapterData = this.adapterData.d()
                if (adapterData != null && adapterData is OrderSioAdapter) {
                    adapterData.driverPhotoPath = this.driverPhoto
                    adapterData.notifyDataSetChanged()
                }
            }
        }
        is d_2.b -> {
            this.isLoading.i(false)
            this.stateData.i(respond.a_5?.message)
        }
        is d_2.a -> {
            this.isLoading.i(false)
            this.stateData.i(respond.a_5.message.toString())
        }
    }
}
