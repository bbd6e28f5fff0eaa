/*
 * Sends a user's new device token to the backend through the messaging service's user repository.
 */
package app.messaging

import com.belnolin.bigbirdaccess.service.MyFirebaseMessagingService
import app.data.updateDeviceToken

suspend fun messageCoroutine(token: String, handler: MyFirebaseMessagingService.TokenHandler, userid: String){
    handler.service.userRepository.userService.updateDeviceToken(userid, token)
}
