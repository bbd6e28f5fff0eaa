/*
 * Hosts the main screen: a navigation drawer whose menu items swap fragments into content_frame
 * and set the toolbar title, with the order item also showing a refresh button. onCreate wires the
 * drawer and registers a local receiver for "FCM" broadcasts that show shift dialogs or force a
 * logout. It also schedules an alarm at the stored logout time, checks location settings and
 * starts location tracking, where each fix triggers an alarm broadcast. ShiftDialogs holds shared
 * state (the alarm manager and pending intents) that the exit item later reads to cancel the
 * logout alarm. onDestroy removes the receiver and location updates, and onResume sends the
 * current Firebase instance token through the view model.
 */
package com.belnolin.bigbirdaccess.ui.main

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.belnolin.bigbirdaccess.R
import com.belnolin.bigbirdaccess.service.AlarmReceiver
import com.belnolin.bigbirdaccess.ui.login.LoginActivity
import app.order.ListOrderFragment
import app.order.OrderFragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.iid.FirebaseInstanceId
import app.analytics.AnalyticsActivity
import app.device.token.MainViewModel
import app.device.token.putDeviceToken
import app.location.LocationTracker
import app.location.PermissionRequester
import app.location.ResolutionFailureListener
import app.location.TrackerSuccessListener
import app.alert.ShiftDialogs
import app.administration.AdministrationFragment
import app.operational.OperationalFragment
import app.zalvotix.ComplaintFragment
import app.ui.info.InfoFragment
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.Calendar
import kotlin.system.exitProcess

class MainActivity : AnalyticsActivity(),
        NavigationView.OnNavigationItemSelectedListener {

    /**
     * Null until onCreate builds it; kept here so onDestroy can stop its location updates.
     */
    private var locationTracker: LocationTracker? = null
    /**
     * Epoch millis of the last back press that showed the exit toast. Starting at 0 means the
     * first press can never exit, because 0 + 2000 is always in the past.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Resolved lazily by Koin on first access.
     */
    private val viewModel: MainViewModel by inject()

    /**
     * Registered with LocalBroadcastManager for action "FCM" in onCreate and unregistered in
     * onDestroy; it dispatches on the ".NotifType" extra.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            try {
                val extras:Bundle? = intent?.extras
                // type is null when the intent or its extras are missing; equals(null) is false
                // for every branch, so nothing happens.
                var type: String? = extras?.getString(".NotifType")
                if (".ReminderStartSo".equals(type)) {
                    ShiftDialogs.showStartSoDialog(this@MainActivity)
                } else if(".ReminderFinishSo".equals(type)){
                    ShiftDialogs.showFinishSoDialog(this@MainActivity)
                } else if (".ForceLogout".equals(type)) {
                    ShiftDialogs.showLoginExpiredDialog(this@MainActivity)
                    // Preferences are cleared at once, but the login screen opens 5 s later so the
                    // expired dialog stays readable. CLEAR_TASK with NEW_TASK removes this
                    // activity from the task.
                    viewModel.clearPreferences()
                    android.os.Handler().postDelayed({
                        val loginIntent = Intent(applicationContext, LoginActivity::class.java)
                        loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(loginIntent)
                    }, 5000L)
                } else if (".ForceLogout".equals(type)) {
                    viewModel.clearPreferences()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps a drawer menu id to a fragment and a toolbar title, and is called from the drawer
     * listener and from onCreate. The refresh button is hidden first and only the order branch
     * shows it again, so it disappears when another item is chosen. Exit and unknown ids produce a
     * null title.
     */
    fun showFragmentForItem (selectedId: Int) {
        var newFragment: Fragment? = null

        relBtnRefresh.visibility = View.GONE
        val title = when (selectedId) {
            R.id.nav_order -> {
                newFragment = OrderFragment()
                relBtnRefresh.visibility = View.VISIBLE
                // Reassigned every time order is selected, replacing the previous click listener.
                btnRefresh.setOnClickListener {
                    setUserId(this@MainActivity, "Refresh Order")
                    // The listener reads the OrderFragment that content_frame shows; if its view or
                    // pager is not ready, or the page is not a ListOrderFragment, the refresh is
                    // silently skipped.
                    val frag = supportFragmentManager.findFragmentById(R.id.content_frame) as OrderFragment
                    try {
                        val adapter = frag.adapter
                        val pager = frag.view?.findViewById<ViewPager>(R.id.viewPager)
                        // Assumes the adapter's fragment list is indexed the same way as the
                        // pager's pages.
                        val activeFragment = adapter.fragments[pager!!.currentItem] as ListOrderFragment
                        activeFragment.viewModel.reload()
                    } catch (e: Exception) {

                    }
                }
                "ORDER"
            }
            R.id.nav_qlue -> {
                newFragment = ComplaintFragment()
                "KELUHAN"
            }
            R.id.nav_ops -> {
                newFragment = OperationalFragment()
                "OPERASIONAL"
            }
            R.id.nav_adm -> {
                newFragment = AdministrationFragment()
                "ADMINISTRASI"
            }
            // No fragment is shown. Preferences are cleared now, and after 1 s the login task
            // starts and the logout alarm is cancelled, if onCreate scheduled one.
            R.id.nav_exit -> {
                setUserId(this@MainActivity, "Logout")
                viewModel.clearPreferences()
                android.os.Handler().postDelayed({
                    val loginIntent = Intent(applicationContext, LoginActivity::class.java)
                    loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(loginIntent)
                    ShiftDialogs.loginIntent?.let {
                        ShiftDialogs.alarmManager?.cancel(it)
                    }
                }, 1000L)
                null
            }
            R.id.nav_version -> {
                newFragment = InfoFragment()
                "INFO"
            }
            else -> {
                // Unknown ids only show a snackbar; the shown fragment stays, but the title is set
                // to null.
                Snackbar.make(drawer_layout, "Silahkan pilih menu yang tersedia ..!", Snackbar.LENGTH_SHORT).show()
                null
            }
        }

        // Exit and unknown ids leave newFragment null, so no transaction runs.
        newFragment?.let { newFrag ->
            content_frame?.let {
                val fragment = it
                var replace = false
                // The view's context is this activity, so this is the activity's own fragment
                // manager.
                val manager = (fragment.context as AppCompatActivity).supportFragmentManager
                val current = manager.findFragmentById(fragment.id)
                // With replace false, only the class comparison decides. Selecting the item
                // already shown keeps the existing instance and its state. For example, tapping
                // Order while OrderFragment is shown only resets the title. This also avoids a
                // second transaction when onCreate runs again after recreation.
                if (newFrag.javaClass != current?.javaClass || replace) {
                    try {

                        val transaction = manager.beginTransaction()
                        // The first pair animates this forward replace; the second pair applies
                        // only to back-stack pops.
                        transaction.setCustomAnimations(
                                R.anim.enter_from_right, R.anim.exit_to_left,
                                R.anim.enter_from_left, R.anim.exit_to_right
                        )
                        transaction.replace(fragment.id, newFrag)
                        // commit() runs asynchronously; committing after state is saved throws
                        // IllegalStateException, which the catch prints.
                        transaction.commit()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        supportActionBar?.title = title
    }

    /**
     * Returning true marks the item as selected; the drawer closes after the fragment swap is
     * queued.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        showFragmentForItem(item.itemId)
        (drawer_layout as DrawerLayout).closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Order of handling: close an open drawer, else pop the back stack, else require a second
     * press within 2000 ms. Example: a press at t=10000 shows the toast; a press at 11500 passes
     * 12000 > 11500 and ends the process; a press at 12500 instead shows the toast again and
     * resets the time.
     */
    override fun onBackPressed() {
        val drawer = drawer_layout as DrawerLayout
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            val m = supportFragmentManager
            if (m.backStackEntryCount > 0) {
                m.popBackStack()
            } else {
                if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                    exitProcess(0)
                }
                Toast.makeText(this, "Tap again to close apps", Toast.LENGTH_SHORT).show()
                lastBackPressTime = System.currentTimeMillis()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)

        val toggle = ActionBarDrawerToggle(
                this, drawer_layout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        // Sets the toolbar's drawer indicator to match the drawer's current state.
        toggle.syncState()

        (drawer_layout as DrawerLayout?)?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            // Header lines are refilled from the view model on every open. A null field keeps the
            // line's previous text, and an empty phone shows fallback text.
            override fun onDrawerOpened(drawerView: View) {
                if (nav_view?.getHeaderView(0) != null) {
                    viewModel.let {
                        it.driverName?.let { findViewById<TextView>(R.id.tvDrawerLine1)?.text = it }
                        it.drawerSubtitle?.let { findViewById<TextView>(R.id.tvDrawerLine2)?.text = it }
                        it.pool?.let { findViewById<TextView>(R.id.tvDrawerLine3)?.text = "Pool $it" }
                        it.phone?.let {
                            if (it.isNotEmpty()) {
                                findViewById<TextView>(R.id.tvDrawerLine4)?.text = "No Telepon $it"
                            } else {
                                findViewById<TextView>(R.id.tvDrawerLine4)?.text = "Tidak Ada No Telepon"
                            }
                        }
                    }
                }
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })

        // LocalBroadcastManager is an app-wide singleton, so the onDestroy unregister reaches the
        // same instance.
        baseContext?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(notificationReceiver,
                    IntentFilter("FCM"))
        }

        // A null or empty logoutTime schedules nothing.
        viewModel.logoutTime?.let {
            if (it.isNotEmpty()) {
                // logoutTime must hold decimal digits of wall-clock epoch millis (RTC_WAKEUP);
                // toLong throws on anything else.
                val timeToExpireInMillis = it.toLong()
                ShiftDialogs.alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(applicationContext, AlarmReceiver::class.java)
                intent.action = "com.belnolin.bigbirdaccess.service.AlarmReceiver.ACTION_FORCE_LOGOUT"
                // FLAG_CANCEL_CURRENT replaces any earlier matching PendingIntent, so a recreated
                // activity re-arms one alarm rather than stacking them. It is stored in
                // ShiftDialogs so the exit item can cancel it.
                val logoutIntent = PendingIntent.getBroadcast(this, 101, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
                ShiftDialogs.loginIntent = logoutIntent
                // set() is inexact from API 19, so delivery can come later than the given time.
                ShiftDialogs.alarmManager?.set(AlarmManager.RTC_WAKEUP, timeToExpireInMillis, logoutIntent)
            }
        }

        (nav_view as NavigationView?)?.setCheckedItem(R.id.nav_order)
        (nav_view as NavigationView?)?.setNavigationItemSelectedListener(this)

        // A missing extra counts as 0 and shows the order page; any other value skips the initial
        // fragment, and nothing else in this class reads it.
        if (intent.getIntExtra("OPEN_TAB",0) == 0){
            showFragmentForItem(R.id.nav_order)
        }

        // The second argument is the value onDestroy checks before it removes updates.
        val tracker = LocationTracker(this, 1)
        locationTracker = tracker

        // Check the device location settings before tracking starts
        val settingsBuilder = LocationSettingsRequest.Builder()
        // Without a request from the tracker, the settings check is built with no location
        // requests.
        tracker.locationRequest?.let { settingsBuilder.addLocationRequest(it) }
        val settingsTask = LocationServices.getSettingsClient(tracker.context)
                .checkLocationSettings(settingsBuilder.build())
        // Both listeners are activity-scoped Task listeners, removed automatically when the
        // activity stops.
        settingsTask.addOnSuccessListener(tracker.context as Activity, TrackerSuccessListener(tracker))
        settingsTask.addOnFailureListener(tracker.context as Activity, ResolutionFailureListener(tracker))

        // Set before startUpdates so that no fix arrives without a listener.
        locationTracker?.listener = object : LocationTracker.LocationListener {
            override fun onLocation(location: Location) {
                ShiftDialogs.alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(applicationContext, AlarmReceiver::class.java)
                intent.action = "com.belnolin.bigbirdaccess.service.AlarmReceiver.ACTION_LOCATION_CHANGED"
                // Request code 101 is also used for the logout alarm, but the different action
                // keeps the two PendingIntents distinct. FLAG_CANCEL_CURRENT replaces the previous
                // location intent on each fix.
                ShiftDialogs.expiryIntent = PendingIntent.getBroadcast(this@MainActivity, 101, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
                ShiftDialogs.alarmManager?.let {
                    // The trigger time is now, so the broadcast fires right away on each fix.
                    it.set(AlarmManager.RTC_WAKEUP, Calendar.getInstance().timeInMillis, ShiftDialogs.expiryIntent)
                }
            }
        }
        locationTracker?.startUpdates()

        // Runtime permission requests exist only from Android M onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionRequester(this).requestPermissions()
        }

        // The message is either a string resource id or literal text; values of any other type are
        // ignored.
        viewModel.toastMessage.observe(this, Observer { danger ->
            when (danger) {
                is Int -> {
                    Toast.makeText(applicationContext, getString(danger), Toast.LENGTH_SHORT).show()
                }
                is String -> {
                    Toast.makeText(applicationContext, danger, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Removes updates only when the tracker has a client and the mode it was created with in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(baseContext).unregisterReceiver(notificationReceiver)

        val tracker = locationTracker
        if (tracker != null && tracker.fusedLocationClient != null && tracker.mode == 1) {
            Log.d(tracker.TAG, "stop request location update")
            tracker.fusedLocationClient?.removeLocationUpdates(tracker.locationCallback)
        }
    }

    /**
     * Runs on every resume, so the token is fetched and sent again each time the activity returns
     * to the foreground. The send runs in the view model's coroutine scope after the token is
     * stored on it.
     */
    override fun onResume() {
        super.onResume()
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult ->
            val deviceToken = instanceIdResult.token

            viewModel.token = deviceToken

            viewModel.viewModelScope.launch {
                viewModel.putDeviceToken()
            }
        }
    }
}
