/*
 * Shows the order list screen and turns the order view model's LiveData emissions into dialogs,
 * toasts, alarms and activity launches. The fragment inflates a data-bound layout, binds the view
 * model to it, and registers one observer per LiveData against the view lifecycle. After the
 * activity is created, a delayed post selects the requested tab and starts loading. Status codes
 * from countData become a layout-to-listener map posted back into clickListeners, and this
 * fragment's own clickListeners observer turns that map into a confirmation dialog. Orders from
 * orderCurrent and orderRequest schedule wake-up alarms through the static fields of ShiftDialogs,
 * and strings from messageData open a navigation app.
 */
package app.order

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.alert.ShiftDialogs
import app.analytics.AnalyticsFragment
import app.databinding.ExpListGroupBindingBase
import app.res.ViewIds
import app.view.ConfirmDialogFragment
import com.belnolin.bigbirdaccess.R
import com.belnolin.bigbirdaccess.model.OrderSo
import com.belnolin.bigbirdaccess.service.AlarmReceiver
import com.belnolin.bigbirdaccess.ui.login.LoginActivity
import com.belnolin.bigbirdaccess.ui.sign.SignActivity
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The order view model under the name the order screen's Kotlin files give it. */
typealias ListOrderViewModel = OrderViewModel

class ListOrderFragment : AnalyticsFragment() {

    /**
     * Koin resolves the view model lazily on first access, so it cannot be touched before the
     * fragment has a Koin context.
     */
    val viewModel by inject<ListOrderViewModel>()

    companion object {
        // The tab key may be null; it is stored under "OPEN_TAB" and read back in
        // onActivityCreated to set viewModel.selectedTab.
        fun newInstance(openThisChild: String?): ListOrderFragment {
            val args = bundleOf("OPEN_TAB" to openThisChild)
            val fragment = ListOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Handler() binds to the calling thread's looper, the main thread here, so the block runs
        // on it about 500 ms later; the isAdded check skips it when the fragment was detached in
        // the meantime, and missing arguments give a null tab.
        Handler().postDelayed({
            if (isAdded) {
                viewModel.selectedTab.value = arguments?.getString("OPEN_TAB")

                viewModel.loadOrders()
            }
        }, 500)
    }

    private val tag = ListOrderFragment::class.java.simpleName

    /**
     * Assigned in onCreateView and read in onViewCreated and by the isLoadingData observer; any
     * read before onCreateView throws.
     */
    private lateinit var binding: ExpListGroupBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_list_order,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setting the lifecycle owner to the view lifecycle lets the layout's LiveData bindings
        // update and stop with the view rather than the fragment.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this.viewLifecycleOwner

        // The refresh handler only passes this label to setUserId from AnalyticsFragment.
        view.findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh)
            .setOnRefreshListener {
                setUserId(context, "Refresh Order Swipe Down")
            }

        // Every observer below uses viewLifecycleOwner, so each is removed when the view is
        // destroyed and registered again, once, when the view is recreated.
        viewModel.countData.observe(viewLifecycleOwner, OrderStatusObserver(viewModel, this))

        viewModel.messageData.observe(viewLifecycleOwner, MapNavigationObserver(viewModel, this))

        viewModel.singleEventObject.observe(
            viewLifecycleOwner,
            object : Observer<Any> {
                // Any emission, whatever its value, shows this dialog; with no context nothing is
                // shown.
                override fun onChanged(message: Any?) {
                    val dialogClickListener =
                        DialogInterface.OnClickListener { dialog, which ->
                            val gotoLogin = Intent(context, LoginActivity::class.java)
                            // CLEAR_TASK together with NEW_TASK clears the current task, so the
                            // login screen opens with no back stack behind it.
                            gotoLogin.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(gotoLogin)
                        }
                    context?.let {
                        val dialog = AlertDialog.Builder(it).create()

                        dialog.setMessage("Anda harus login terlebih dahulu ..!")
                        // The dialog cannot be cancelled, so the OK button, and the move to the
                        // login screen, is the only way out.
                        dialog.setCancelable(false)
                        dialog.setButton(
                            AlertDialog.BUTTON_POSITIVE, "OK",
                            dialogClickListener
                        )
                        dialog.show()
                    }
                }
            }
        )

        viewModel.singleEvent.observe(viewLifecycleOwner, UiEventObserver(0, this))

        viewModel.clickListeners.observe(
            viewLifecycleOwner,
            object : Observer<Any> {
                // The value must be a HashMap from a layout resource to its button listener, as
                // OrderStatusObserver builds it; each entry inflates its layout and shows one
                // ConfirmDialogFragment, tagged with this class's simple name.
                override fun onChanged(it: Any?) {
                    (it as HashMap<Int, DialogInterface.OnClickListener>).map {
                        val view = layoutInflater.inflate(it.key, null)
                        // Only the finish layout gets a date field: long-press is turned off on
                        // etLine3 and a tap opens DatePickerOnClickListener, which receives the
                        // inflated view, a fresh Calendar and this fragment; every other layout
                        // goes through newInstanceChecked.
                        val dialog = if (it.key == R.layout.dialog_finish_sio) {
                            val cal = Calendar.getInstance()
                            try {
                                view.findViewById<EditText>(ViewIds.etLine3)
                                    .isLongClickable = false
                            } catch (e: Exception) {
                            }
                            view.findViewById<EditText>(ViewIds.etLine3)
                                .setOnClickListener(
                                    DatePickerOnClickListener(
                                        view, cal, this@ListOrderFragment
                                    )
                                )
                            ConfirmDialogFragment.newInstance(view, it.value)
                        } else
                            ConfirmDialogFragment.newInstanceChecked(view, it.value)

                        dialog.show(
                            requireFragmentManager(),
                            tag
                        )
                    }
                }
            }
        )

        viewModel.resultData.observe(viewLifecycleOwner, UiEventObserver(1, this))

        viewModel.stateData.observe(viewLifecycleOwner, UiEventObserver(2, this))

        viewModel.isLoadingData.observe(
            viewLifecycleOwner,
            object : Observer<Any> {
                override fun onChanged(it: Any?) {
                    // The value must be a non-null Boolean; true shows the expandable list and
                    // false removes it from layout.
                    binding.expandableList.visibility = if (it as Boolean) View.VISIBLE else View.GONE
                }
            }
        )

        viewModel.orderCurrent.observe(viewLifecycleOwner, OrderAlarmObserver(0, this))

        viewModel.orderRequest.observe(viewLifecycleOwner, OrderAlarmObserver(1, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onScreenExit() {}

    /**
     * id selects the alarm: 0 sets the start reminder from the pickup date and time, 1 sets the
     * finish reminder from the finish date and time and then cancels the start reminder.
     */
    class OrderAlarmObserver(private val id: Int, private val fragment: ListOrderFragment) : Observer<Any> {
        override fun onChanged(it: Any?) {
            when (id) {
                0 -> {
                    val order = (it as OrderSo)
                    try {
                        fragment.context?.let {
                            val cal: Calendar = Calendar.getInstance()
                            // The date field and the time field are joined by one space, so they
                            // must read as dd/MM/yyyy and HH:mm; parsing uses the device's default
                            // time zone, and a parse failure is caught before any alarm is set.
                            val format = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
                            cal.time = format.parse("${order.tanggalJemput} ${order.jamJemput}")
                            val time = cal.timeInMillis

                            ShiftDialogs.alarmManager = it.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            val alarmIntent = Intent(it.applicationContext, AlarmReceiver::class.java)
                            alarmIntent.action = "com.belnolin.bigbirdaccess.service.AlarmReceiver.ACTION_REMINDER_STARTSO"
                            // The start and finish intents share request code 101 but carry
                            // different actions, so they are separate PendingIntents;
                            // FLAG_CANCEL_CURRENT replaces an earlier one with the same action.
                            ShiftDialogs.startSoIntent = PendingIntent.getBroadcast(it, 101, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                            // RTC_WAKEUP treats the time as wall-clock milliseconds and wakes the
                            // device when it fires.
                            ShiftDialogs.alarmManager?.set(AlarmManager.RTC_WAKEUP, time, ShiftDialogs.startSoIntent)
                        }
                    } catch (ex: Exception) {
                    }
                }
                1 -> {
                    val order = (it as OrderSo)
                    try {
                        fragment.context?.let {
                            val cal: Calendar = Calendar.getInstance()
                            val format = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
                            cal.time = format.parse("${order.tanggalSelesai} ${order.jamSelesai}")
                            val time = cal.timeInMillis

                            ShiftDialogs.alarmManager = it.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            val alarmIntent = Intent(it.applicationContext, AlarmReceiver::class.java)
                            alarmIntent.action = "com.belnolin.bigbirdaccess.service.AlarmReceiver.ACTION_REMINDER_FINISHSO"
                            ShiftDialogs.finishSoIntent = PendingIntent.getBroadcast(it, 101, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                            ShiftDialogs.alarmManager?.set(AlarmManager.RTC_WAKEUP, time, ShiftDialogs.finishSoIntent)

                            // The start reminder is cancelled only after the finish reminder is
                            // set, and only if a start intent is still held in ShiftDialogs.
                            ShiftDialogs.startSoIntent?.let { pendingIntent ->
                                ShiftDialogs.alarmManager?.cancel(pendingIntent)
                            }
                        }
                    } catch (ex: Exception) {
                    }
                }
            }
        }
    }

    /**
     * id fixes the reaction: 0 opens the sign screen on any emission, 1 shows a toast with red
     * text, and 2 shows a plain toast.
     */
    class UiEventObserver(private val id: Int, private val fragment: ListOrderFragment) : Observer<Any> {
        override fun onChanged(it: Any?) {
            when (id) {
                0 -> {
                    fragment.startActivity(Intent(fragment.context, SignActivity::class.java))
                }
                1 -> {
                    // An Int is taken as a string resource id and a String is shown as it is; any
                    // other type, null included, shows nothing.
                    when (it) {
                        is Int -> {
                            Toast.makeText(
                                fragment.context,
                                fragment.getString(it),
                                Toast.LENGTH_SHORT
                            ).apply {
                                // The toast's view can be null, and then the text keeps its
                                // default colour.
                                view?.findViewById<TextView>(android.R.id.message)
                                    ?.setTextColor(Color.RED)
                                duration = Toast.LENGTH_SHORT
                                show()
                            }
                        }
                        is String -> {
                            Toast.makeText(
                                fragment.context,
                                it,
                                Toast.LENGTH_SHORT
                            ).apply {
                                view?.findViewById<TextView>(android.R.id.message)
                                    ?.setTextColor(Color.RED)
                                duration = Toast.LENGTH_SHORT
                                show()
                            }
                        }
                    }
                }
                2 -> {
                    when (it) {
                        is Int -> {
                            Toast.makeText(
                                fragment.context,
                                fragment.getString(it),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        is String -> {
                            Toast.makeText(
                                fragment.context,
                                it,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a status code to a dialog: 2 is arrive, 3 is start and 6 is plan. Each posts a
     * one-entry map from that dialog's layout to an OrderDialogOption carrying its index. Code 9
     * only records an analytics id, and any other code or null does nothing.
     */
    class OrderStatusObserver(val viewModel: OrderViewModel, val fragment: ListOrderFragment) : Observer<Any> {

        override fun onChanged(it: Any?) {
            when (it as Int?) {
                2 -> {
                    fragment.setUserProperty(fragment.context, "Dialog Arrive SO")
                    val _ol = OrderDialogOption(0, this)

                    val dialogClickListeners: HashMap<Int, DialogInterface.OnClickListener> = HashMap()
                    dialogClickListeners[R.layout.dialog_arrive_so] = _ol
                    // postValue sets the value on the main thread later, so the dialog appears
                    // only after this callback has returned.
                    viewModel.clickListeners.postValue(dialogClickListeners)
                }
                3 -> {
                    fragment.setUserProperty(fragment.context, "Dialog Start SO")
                    val _ol = OrderDialogOption(1, this)

                    val dialogClickListeners: HashMap<Int, DialogInterface.OnClickListener> = HashMap()
                    dialogClickListeners[R.layout.dialog_start_so] = _ol
                    viewModel.clickListeners.postValue(dialogClickListeners)
                }
                6 -> {
                    fragment.setUserProperty(fragment.context, "Dialog Planning SO")
                    val _ol = OrderDialogOption(2, this)

                    val dialogClickListeners: HashMap<Int, DialogInterface.OnClickListener> = HashMap()
                    dialogClickListeners[R.layout.dialog_confirm_plan] = _ol
                    viewModel.clickListeners.postValue(dialogClickListeners)
                }
                9 -> {
                    fragment.setUserId(fragment.context, "Finish SO")
                }
            }
        }
    }

    /**
     * The value must be a String holding the map query. Google Maps is tried first and Waze
     * second; if neither is installed, a message is posted to stateData, which the id-2
     * UiEventObserver shows as a plain toast.
     */
    class MapNavigationObserver(private val viewModel: OrderViewModel, val fragment: ListOrderFragment) : Observer<Any> {

        override fun onChanged(it: Any?) {
            val latLng = it as String
            fragment.setUserId(fragment.context, "Open Map")
            fragment.context?.let {
                var info: ApplicationInfo? = null
                try {
                    // getApplicationInfo throws NameNotFoundException for a package that is not
                    // installed, so a null info means the app is missing.
                    info = it.packageManager.getApplicationInfo("com.google.android.apps.maps", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                val isAppInstalled1 = info != null

                var info2: ApplicationInfo? = null
                try {
                    info2 = it.packageManager.getApplicationInfo("com.waze", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                val isAppInstalled2 = info2 != null

                if (!isAppInstalled1 && !isAppInstalled2) viewModel.stateData.postValue(
                    "Pasang Aplikasi GOOGLE MAPS / WAZE ..!"
                )
                else if (isAppInstalled1) {
                    // An empty query starts nothing, even when the app is installed.
                    if (latLng.isNotEmpty()) {
                        // The 0,0 centre together with q= makes the maps app search for the query
                        // text rather than open at a fixed point.
                        val gmmIntentUri = Uri.parse("geo:0,0?q=$latLng")
                        Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
                            setPackage("com.google.android.apps.maps")
                            fragment.activity?.startActivity(this)
                        }
                    }
                } else if (isAppInstalled2) {
                    if (latLng.isNotEmpty()) {
                        // navigate=yes asks Waze to start navigation to the query result.
                        val gmmIntentUri = Uri.parse("waze://?q=$latLng&navigate=yes")
                        Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
                            setPackage("com.waze")
                            fragment.activity?.startActivity(this)
                        }
                    }
                } else {
                    val _ol = NavigationChooserListener(this, latLng)

                    val dialogClickListeners: HashMap<Int, DialogInterface.OnClickListener> = HashMap()
                    dialogClickListeners[R.layout.dialog_order_navigasi] = _ol
                    viewModel.clickListeners.value = dialogClickListeners
                }
            }
        }
    }
}
