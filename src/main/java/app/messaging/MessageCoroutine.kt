package app.messaging

import com.belnolin.bigbirdaccess.service.MyFirebaseMessagingService

/**
 * Suspends while the token is stored for userid; failures reach the caller.
 */
suspend fun messageCoroutine(token: String, handler: MyFirebaseMessagingService.TokenHandler, userid: String){
    handler.service.userRepository.updateDeviceToken(token, userid)
}
