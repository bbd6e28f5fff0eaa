package com.belnolin.bigbirdaccess.service

import android.content.Intent
import app.data.UserRepository
import app.location.NotificationHelper
import app.location.PreferenceStore
import app.messaging.messageCoroutine
import com.belnolin.bigbirdaccess.ui.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Firebase Cloud Messaging entry point: a new token is sent for the logged-in driver, a received
 * message is shown as a notification that opens the main screen.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    val userRepository: UserRepository by inject()
    private val prefHelper: PreferenceStore by inject()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val userid = prefHelper.getString2("DriverCode") ?: return
        GlobalScope.launch { messageCoroutine(token, TokenHandler(this@MyFirebaseMessagingService), userid) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val title = message.notification?.title ?: message.data["title"] ?: ""
        val body = message.notification?.body ?: message.data["body"] ?: ""
        NotificationHelper.showNotification(this, Intent(this, MainActivity::class.java), title, body)
    }

    /** Gives messageCoroutine the service whose repository sends the token. */
    class TokenHandler(val service: MyFirebaseMessagingService)
}
