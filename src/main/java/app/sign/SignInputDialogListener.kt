/*
 * Handles the confirm click of a seven-field charges dialog on the sign screen. It reads each
 * field and defaults blanks to "0", then attaches the driver's location name and coordinates. It
 * writes everything into AppState.currentOrder, pushes that order to the activity's view model,
 * sets loading and dismisses the dialog.
 */
package app.sign

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import app.location.LocationTracker
import app.res.AppState
import com.belnolin.bigbirdaccess.R
import com.belnolin.bigbirdaccess.model.OrderSo
import com.belnolin.bigbirdaccess.ui.sign.SignActivity

class SignInputDialogListener(val activity: SignActivity, val state: LocationTracker) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, which: Int) {
        // The cast requires the listener to be attached to an android.app.AlertDialog, whose
        // content holds the etLine1–etLine7 fields.
        val dialog = di as AlertDialog
        val etLine1 = dialog.findViewById<EditText>(R.id.etLine1)
        val etLine2 = dialog.findViewById<EditText>(R.id.etLine2)
        val etLine3 = dialog.findViewById<EditText>(R.id.etLine3)
        val etLine4 = dialog.findViewById<EditText>(R.id.etLine4)
        val etLine5 = dialog.findViewById<EditText>(R.id.etLine5)
        val etLine6 = dialog.findViewById<EditText>(R.id.etLine6)
        val etLine7 = dialog.findViewById<EditText>(R.id.etLine7)

        var cashReceipt: String = etLine1.text.toString()
        var tollCharges: String = etLine2.text.toString()
        var parkingCharges: String = etLine3.text.toString()
        var otherCharges: String = etLine4.text.toString()
        var tollTagih: String = etLine5.text.toString()
        var parkingTagih: String = etLine6.text.toString()
        var otherTagih: String = etLine7.text.toString()

        // The name is looked up from the live coordinates before the fallback below, so replaced
        // coordinates never affect it.
        var locationName: String? =  state.reverseGeocode(state.latitude, state.longitude)
        var locationLatLong: String = state.latitude.toString() + "," + state.longitude.toString()

        // Empty input becomes "0" so toFloat below parses it, e.g. "" -> "0" -> 0.0f and "12.5" ->
        // 12.5f. Other non-numeric text would still throw NumberFormatException.
        if (cashReceipt == "") {
            cashReceipt = "0"
        }
        if (tollCharges == "") {
            tollCharges = "0"
        }
        if (parkingCharges == "") {
            parkingCharges = "0"
        }
        if (otherCharges == "") {
            otherCharges = "0"
        }
        if (tollTagih == "") {
            tollTagih = "0"
        }
        if (parkingTagih == "") {
            parkingTagih = "0"
        }
        if (otherTagih == "") {
            otherTagih = "0"
        }
        // When reverse geocoding yields null, a fixed text is stored as the location name.
        if (locationName == null) {
            locationName = "Lokasi pengemudi tidak tersedia"
        }
        // Both coordinates at 0.0 produce exactly "0.0,0.0", which is swapped for fixed
        // coordinates.
        if (locationLatLong == "0.0,0.0") {
            locationLatLong = "-6.2467809,106.8256859"
        }
        // If there is no current order, every safe-call assignment is skipped and null is written
        // back and published.
        var update: OrderSo? = AppState.currentOrder
        update?.cashReceipt = cashReceipt.toFloat()
        update?.tollCharges = tollCharges.toFloat()
        update?.parkingCharges = parkingCharges.toFloat()
        update?.otherCharges = otherCharges.toFloat()
        update?.tollTagih = tollTagih.toFloat()
        update?.parkingTagih = parkingTagih.toFloat()
        update?.otherTagih = otherTagih.toFloat()

        update?.locationName = locationName
        update?.locationLatLong = locationLatLong
        AppState.currentOrder = update
        activity.viewModel.order.value = update
        activity.viewModel.loading.value = true
        dialog.dismiss()
        activity.setUserId(activity.baseContext, "Input Data")
    }
}
