/*
 * Sends the stored token for the driver code only when code, flag and token are set and the flag
 * is false.
 */
package app.device.token

import android.util.Log
import app.data.updateDeviceToken

suspend fun MainViewModel.putDeviceToken() {
    val id = driverCode ?: return
    val isSent = tokenSent ?: return
    if (!isSent) {
        val deviceToken = token ?: return;
        Log.d("newToken-4", deviceToken)
        userRepository.userService.updateDeviceToken(id, deviceToken);
    }
}
