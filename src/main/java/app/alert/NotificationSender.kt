/*
 * Posts a high-importance notification that opens MainActivity when tapped, then on API 26 and
 * later also vibrates and plays the raw notif sound directly. showNotification creates the
 * channel, builds and posts the notification, and hands vibration off to vibrateDevice. Any
 * exception from the whole sequence is printed and swallowed, so callers never see a failure.
 */
package app.alert

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import com.belnolin.bigbirdaccess.R
import com.belnolin.bigbirdaccess.ui.main.MainActivity

object NotificationSender {
    fun showNotification(
            context: Context,
            title: String,
            message: String
    ) {
        try {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationIntent = Intent(context, MainActivity::class.java)
            notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent
            // for this MainActivity intent rather than creating a new one each time.
            val pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // The same id and name literals appear in NotificationHelper, so both objects post to
            // one shared channel; re-creating an existing channel id does not reset its
            // importance.
            val channelId = "channel-01"
            val channelName = "Notifikasi"
            val importance = NotificationManager.IMPORTANCE_HIGH

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mChannel =
                        NotificationChannel(channelId, channelName, importance)
                notificationManager.createNotificationChannel(mChannel)
            }

            // The two branches differ only in the setPriority call, which is made only on API 24
            // and later.
            val notificationBuilder: NotificationCompat.Builder =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        NotificationCompat.Builder(context, channelId)
                                .setContentTitle(title)
                                .setContentText(message)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentIntent(pendingIntent)
                                .setVibrate(longArrayOf(500, 500, 500, 500))
                                .setPriority(NotificationManager.IMPORTANCE_HIGH)
                    } else {
                        NotificationCompat.Builder(context, channelId)
                                .setContentTitle(title)
                                .setContentText(message)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setContentIntent(pendingIntent)
                                .setVibrate(longArrayOf(500, 500, 500, 500))
                    }
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSound(Uri.parse("android.resource://"
                    + context.packageName + "/" + R.raw.notif))
            // A fixed id of 99 makes each call replace the previous notification from this object
            // instead of stacking a new one.
            notificationManager.notify(99, notificationBuilder.build())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The vibration and sound run only on API 26 and later, after the notification has
                // been posted.
                vibrateDevice(context)
                MediaPlayer.create(context, R.raw.notif).start()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Buzzes once for 1000 ms; it uses VibrationEffect where available and the older millisecond
     * overload below API 26.
     */
    fun vibrateDevice(context: Context) {
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            v.vibrate(1000)
        }
    }
}
