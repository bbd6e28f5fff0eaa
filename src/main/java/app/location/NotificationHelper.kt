/*
 * Posts a notification that launches a caller-supplied intent, then vibrates for five seconds and
 * plays the notif sound. The three steps sit in separate try blocks, so a failure in posting,
 * vibrating or playing only prints its stack trace and does not stop the later steps. A random
 * notification id lets successive calls stack rather than replace each other.
 */
package app.location

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import com.belnolin.bigbirdaccess.R
import java.util.Random

object NotificationHelper {
    fun showNotification(context: Context, notificationIntent: Intent, title: String, message: String) {
        try {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Plain assignment replaces any flags the caller had set, and it changes the caller's
            // own Intent object.
            notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // With request code 0 and FLAG_UPDATE_CURRENT, intents that compare equal share one
            // PendingIntent, so the latest call's extras also apply to earlier notifications that
            // are still showing.
            val pendingIntent = PendingIntent.getActivity(context.applicationContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val channelId = "channel-01"
            val channelName = "Notifikasi"
            val importance = NotificationManager.IMPORTANCE_HIGH
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mChannel = NotificationChannel(
                        channelId, channelName, importance)
                notificationManager.createNotificationChannel(mChannel)
            }
            val mBuilder: androidx.core.app.NotificationCompat.Builder =
                    NotificationCompat.Builder(context.applicationContext, channelId)
            mBuilder.setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
            // Any int can be drawn; two calls that draw the same value would replace one
            // notification with the other.
            notificationManager.notify(Random().nextInt(), mBuilder.build())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Vibrate device
        try {
            val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= 26) {
                v.vibrate(VibrationEffect.createOneShot(5000, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                v.vibrate(5000)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Bunyikan ringtone custom
        try {
            val speaker = MediaPlayer.create(context, R.raw.notif)
            // Releasing the player once playback completes frees it without the caller having to
            // keep a reference.
            speaker.setOnCompletionListener { it.release() }
            speaker.start()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
