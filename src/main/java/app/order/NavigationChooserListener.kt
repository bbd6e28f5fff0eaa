/*
 * Dialog click handler that reads which navigation radio button is checked and opens the address
 * in the matching app, through an ACTION_VIEW intent bound to that app's package.
 */
package app.order

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.RadioButton
import app.order.ListOrderFragment.MapNavigationObserver
import com.belnolin.bigbirdaccess.R

class NavigationChooserListener(private val holder: MapNavigationObserver, private val address: String) : DialogInterface.OnClickListener {

    /**
     * The dialog must contain radNavGmap and radNavWaze, or the casts throw. If neither button is
     * checked, or the address is empty, nothing happens.
     */
    override fun onClick(di: DialogInterface?, i: Int) {
        val dialog = di as AlertDialog
        val gMapRadioButton = dialog.findViewById(R.id.radNavGmap) as RadioButton
        val wazeRadioButton = dialog.findViewById(R.id.radNavWaze) as RadioButton
        var intent: Intent

        if (gMapRadioButton.isChecked) {
            if (address.isEmpty()) return

            val gmapIntentUri: Uri = Uri.parse("geo:0,0?q=$address")
            intent = Intent(Intent.ACTION_VIEW, gmapIntentUri)
            intent.setPackage("com.google.android.apps.maps")
            // If the fragment has no activity, the intent is dropped and the method returns.
            holder.fragment.activity?.startActivity(intent) ?: return

        } else if (wazeRadioButton.isChecked) {
            if (address.isEmpty()) return

            val wazeIntentUri: Uri = Uri.parse("waze://?q=$address&navigate=yes")
            intent = Intent(Intent.ACTION_VIEW, wazeIntentUri)
            intent.setPackage("com.waze")
            holder.fragment.activity?.startActivity(intent) ?: return
        }
    }
}
