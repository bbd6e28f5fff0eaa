/*
 * Handles four broadcast actions: two reminders, a delayed force logout and a location refresh.
 * For the reminder and force-logout actions, isAppActive chooses between an in-app path and a
 * system notification path; the in-app path sends a local "FCM" broadcast with a .NotifType extra
 * and vibrates for one second, while force logout sends that broadcast in both cases. The location
 * action starts a LocationTracker and waits two seconds. It then stores the reverse-geocoded
 * address and "lat,long" text in AppState and posts them for the stored driver code through
 * OrderRepository. Repository and preferences come from Koin lazily, so they are resolved only
 * when the location action first touches them.
 */
package com.belnolin.bigbirdaccess.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.res.AppState
import com.belnolin.bigbirdaccess.R
import app.location.LocationTracker
import com.belnolin.bigbirdaccess.helper.PrefHelper
import app.data.OrderRepository
import com.belnolin.bigbirdaccess.ui.login.LoginActivity
import app.alert.ActivityTracker
import app.alert.NotificationSender
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.get
import app.data.updateDriverLocation

class AlarmReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Resolved from Koin on first access; only the location branch reads it, so reminder and
     * logout broadcasts never trigger the lookup.
     */
    private val orderRepository: OrderRepository  by lazy {
        get<OrderRepository>()
    }
    /**
     * Source of the stored DriverCode; it is also resolved lazily, on the first location broadcast
     * that reaches the driver code check.
     */
    private val prefHelper : PrefHelper by lazy {
        get<PrefHelper>()
    }

    /**
     * True only when ActivityTracker.activeCount is exactly 1; a count of 0, or of 2 or more,
     * gives false and sends callers down the notification path.
     */
    fun isAppActive(): Boolean {
        return (ActivityTracker.activeCount == 1)
    }
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent yields a null action, which matches no branch, as does any unlisted
        // action, so such broadcasts are dropped without effect.
        when(intent?.action) {
            "com.belnolin.bigbirdaccess.service.AlarmReceiver.ACTION_REMINDER_STARTSO" -> {
                // Every branch needs a Context for resources and system services, so a null
                // context ends handling with nothing done.
                if (context == null)
                    return
                // While counted as active, the app is told about the reminder through the local
                // broadcast with type .ReminderStartSo instead of a system notification.
                if (isAppActive()) {
                    val noti = Intent("FCM").putExtra(".NotifType",".ReminderStartSo")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(noti)
                    val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // VibrationEffect exists only from API 26; older devices use the plain
                    // millisecond overload, and both give a 1000 ms buzz.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(1000);
                    }
                } else {
                    // With no activity counted as active, the reminder title and text come from
                    // string resources and are handed to NotificationSender.
                    val title = context.resources.getString(R.string.start_so_title)
                    val msg = context.resources.getString(R.string.start_so_msg)
                    NotificationSender.showNotification(context, title, msg)
                }
            }
            "com.belnolin.bigbirdaccess.service.AlarmReceiver.ACTION_REMINDER_FINISHSO" -> {
                if (context == null)
                    return
                // Same flow as the start reminder, differing only in the .ReminderFinishSo type
                // and the finish_so strings.
                if (isAppActive()) {
                    val noti = Intent("FCM").putExtra(".NotifType",".ReminderFinishSo")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(noti)
                    val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(1000);
                    }
                } else {
                    val title = context.resources.getString(R.string.finish_so_title)
                    val msg = context.resources.getString(R.string.finish_so_msg)
                    NotificationSender.showNotification(context, title, msg)
                }
            }
            "com.belnolin.bigbirdaccess.service.AlarmReceiver.ACTION_FORCE_LOGOUT" -> {
                if (context == null)
                    return

                // Handler() binds to the looper of the calling thread, which for onReceive is the
                // main thread, so the delayed block runs there 3000 ms after onReceive has
                // returned.
                val handler = Handler()

                handler.postDelayed({
                    // isReceiverActive only forwards to isAppActive, so this is the same
                    // activeCount == 1 test, taken three seconds after the broadcast arrived
                    // rather than on receipt.
                    if (isReceiverActive(this@AlarmReceiver)) {
                        val noti = Intent("FCM").putExtra(".NotifType",".ForceLogout")
                        LocalBroadcastManager.getInstance(context).sendBroadcast(noti)
                        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            v.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            v.vibrate(1000);
                        }
                    } else {
                        // The local broadcast is sent here as well, so a registered listener gets
                        // .ForceLogout whether or not the app counts as active.
                        val noti = Intent("FCM").putExtra(".NotifType",".ForceLogout")
                        LocalBroadcastManager.getInstance(context).sendBroadcast(noti)

                        // Force logout while the app is not active: issue notification and vibrate
                        val title = context.resources.getString(R.string.force_logout_title)
                        val message = context.resources.getString(R.string.force_logout_msg)
                        // Any exception while building or posting the notification or playing the
                        // sound is caught and printed; the local broadcast above has already gone
                        // out by then.
                        try
                        {
                            val mNotificationManager =
                                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            val msound =
                                Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notif)

                            // Choose the next intent of the notification
                            val login = Intent(context, LoginActivity::class.java)
                            // CLEAR_TOP brings an existing LoginActivity in the task forward and
                            // finishes the activities above it, instead of stacking a new copy.
                            login.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

                            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending
                            // intent and replaces its extras; FLAG_IMMUTABLE stops the receiving
                            // side from altering the intent.
                            val pi = PendingIntent.getActivity(
                                context,
                                0,
                                login,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )

                            var notificationChannel :NotificationChannel? = null

                            // Notification channels exist only from API 26; creating channel-00
                            // again on a later broadcast keeps the existing channel rather than
                            // adding another.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // The id of the channel.
                                val id = "channel-00"

                                // The user-visible name of the channel.
                                val name: CharSequence = "Notifikasi"

                                notificationChannel =
                                    NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
                                mNotificationManager.createNotificationChannel(notificationChannel)
                            }

                            var mBuilder: NotificationCompat.Builder? = null
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // This channel id must equal the one created above, or on API 26+
                                // the notification has no channel to post to.
                                mBuilder = NotificationCompat.Builder(context, "channel-00")
                                // The vibrate pattern alternates off and on times in milliseconds,
                                // starting with a 500 ms wait, then 500 on, 500 off, 500 on.
                                mBuilder.setContentTitle(title)
                                    .setContentText(message)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .setContentIntent(pi)
                                    .setVibrate(longArrayOf(500, 500, 500, 500))
                                    .setPriority(NotificationManager.IMPORTANCE_HIGH)
                            } else {
                                // Below API 24 the builder gets the same content, intent and
                                // pattern but no setPriority call.
                                mBuilder = NotificationCompat.Builder(context, "channel-00")
                                mBuilder.setContentTitle(title)
                                    .setContentText(message)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .setContentIntent(pi)
                                    .setVibrate(longArrayOf(500, 500, 500, 500))
                            }

                            // Auto-cancel removes the notification once the user taps it and
                            // LoginActivity opens.
                            mBuilder.setAutoCancel(true);
                            mBuilder.setSound(msound)

                            // The fixed id 99 means a repeated force logout replaces the earlier
                            // notification instead of adding a second one.
                            mNotificationManager.notify(99, mBuilder.build())

                            // The extra one-second vibration and the direct sound playback happen
                            // only on API 26+; older devices get only the builder's sound and
                            // vibrate pattern.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val v =
                                    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    v.vibrate(
                                        VibrationEffect.createOneShot(
                                            1000,
                                            VibrationEffect.DEFAULT_AMPLITUDE
                                        )
                                    );
                                } else {
                                    v.vibrate(1000);
                                }

                                val mp: MediaPlayer =
                                    MediaPlayer.create(context, R.raw.notif)
                                // Releasing on completion frees the player after its single
                                // playback, since no other reference to it is kept.
                                mp.setOnCompletionListener { it.release() }
                                mp.start()
                            }
                        }
                        catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }, 3000)

            }
            "com.belnolin.bigbirdaccess.service.AlarmReceiver.ACTION_LOCATION_CHANGED" -> {
                if (context == null)
                    return
                // A new tracker is created and started for each broadcast, and the delayed block
                // below reads whatever latitude and longitude it holds after 2000 ms.
                val locationTracker = LocationTracker(context, 0)
                locationTracker.startUpdates()
                val handler = Handler()
                handler.postDelayed(Runnable {
                    try {
                        // Reverse geocoding runs inside the posted block on the main thread, and
                        // AppState is written before any check, so address and coordinates change
                        // even when nothing is sent.
                        AppState.defaultAddress = locationTracker.reverseGeocode(locationTracker.latitude, locationTracker.longitude)
                        AppState.defaultLocation = locationTracker.latitude.toString() + "," + locationTracker.longitude.toString()

                        // Posting is skipped when the address is null or when both coordinates are
                        // exactly 0.0, which gives the text "0.0,0.0".
                        if (AppState.defaultAddress != null && "0.0,0.0".equals(AppState.defaultLocation, ignoreCase = true) == false) {
                            // Sends only while a non-empty DriverCode is stored; the body is LocationName
                            // plus LocationLatLong, such as "-6.2,106.8".
                            val driverCode = prefHelper.getString2("DriverCode")
                            if (!driverCode.isNullOrEmpty()) {
                                val postobj = JSONObject()
                                postobj.put("LocationName",AppState.defaultAddress)
                                postobj.put("LocationLatLong", AppState.defaultLocation);
                                // GlobalScope lets the network call continue after onReceive has
                                // returned; its result is not read here and the coroutine is tied
                                // to no lifecycle.
                                GlobalScope.launch {
                                    orderRepository.orderService.updateDriverLocation(driverCode, postobj.toString())
                                }
                            }
                        }

                    }
                    catch (e: Exception) {
                        // location update failures are ignored
                    }

                }, 2000)
            }
        }
    }

    /**
     * Static helper that reports the given receiver's isAppActive result; the delayed force-logout
     * block calls it with this receiver.
     */
    companion object {
        fun isReceiverActive(receiver: AlarmReceiver) : Boolean {
            return receiver.isAppActive()
        }
    }
}
