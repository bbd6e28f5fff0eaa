/*
 * Handles a dialog button click in one of two modes chosen by mode, casting the untyped viewModel
 * to OrderViewModel and order to OrderSio or OrderSpp. Mode 0 reads five EditText fields from the
 * dialog, validates them, reformats the date and sends them as a JSONObject through
 * putSioFinishCoroutine. Mode 1 formats the SPP transaction date and time and runs
 * PutSppFinishContinuation. Both modes launch their work in the view model's viewModelScope, and
 * mode 0 reports input problems through the view model's stateData or resultData.
 */
package unnamed

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import app.order.OrderViewModel
import app.order.PutSppFinishContinuation
import app.order.putSioFinishCoroutine
import com.belnolin.bigbirdaccess.R
import com.belnolin.bigbirdaccess.model.OrderSio
import com.belnolin.bigbirdaccess.model.OrderSpp
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch
import org.json.JSONObject

// mode 0 finishes an SIO order from the fuel entry dialog, mode 1 finishes an SPP order
class FuelEntryDialogListener(val mode: Int, val viewModel: Any, val order: Any) : DialogInterface.OnClickListener {
    /**
     * Any mode other than 0 or 1 throws NullPointerException.
     */
    override fun onClick(dialogInterface: DialogInterface?, which: Int) { when (mode) {
        0 -> {
            // The cast and the !! lookups require an AlertDialog whose layout holds etLine1 to
            // etLine5, or they throw.
            val dialog = dialogInterface as AlertDialog
            val etLine1 = dialog.findViewById<EditText>(R.id.etLine1)!!
            val etLine2 = dialog.findViewById<EditText>(R.id.etLine2)!!
            val etLine3 = dialog.findViewById<EditText>(R.id.etLine3)!!
            val etLine4 = dialog.findViewById<EditText>(R.id.etLine4)!!
            val etLine5 = dialog.findViewById<EditText>(R.id.etLine5)!!

            val tanggalBbmLuar = etLine1.text.toString()
            val kmIsiBbmLuar = etLine2.text.toString().replace(",", ".")
            var tglIsiBbmLuar = etLine3.text.toString()
            val finalKM = etLine4.text.toString()
            // Commas become dots so decimal-comma input such as 12,5 parses as 12.5 below.
            val literBbm = etLine5.text.toString().replace(",", ".")

            // Both fields must be non-empty; finalKM is sent as typed, with no numeric check.
            if (finalKM.isNotEmpty() && literBbm.isNotEmpty()) {
                val literBbmLuar = tanggalBbmLuar.toDoubleOrNull()
                val literBbmx = literBbm.toDoubleOrNull()

                // etLine1 may be left empty; otherwise it must parse to a number above zero, so
                // text such as abc gives null and fails.
                if (tanggalBbmLuar == "" || literBbmLuar != null && literBbmLuar > 0) {
                    if (literBbmx != null && literBbmx > 0) {
                        // An empty date is sent empty; otherwise dd-MM-yyyy text becomes yyyyMMdd,
                        // and text that parse cannot read throws ParseException.
                        if (tglIsiBbmLuar!="") {
                            val originalFormat = SimpleDateFormat("dd-MM-yyyy")
                            val targetFormat = SimpleDateFormat("yyyyMMdd")
                            tglIsiBbmLuar = targetFormat.format(originalFormat.parse(tglIsiBbmLuar))
                        }


                        val viewModel = viewModel as OrderViewModel
                        val year = (order as OrderSio).sioYear
                        val seq = order.sioNo
                        val docterMandor = JSONObject().apply {
                            put("FinalKM", finalKM)
                            put("LiterBBM", literBbm)
                            put("LiterBBmLuar", tanggalBbmLuar)
                            put("KMIsiBbmLuar", kmIsiBbmLuar)
                            put("TglIsiBbmLuar", tglIsiBbmLuar)
                        }
                        // dismiss runs right after launch without waiting for the request, which
                        // runs in the view model's scope rather than the dialog's.
                        viewModel.viewModelScope.launch {
                            viewModel.putSioFinishCoroutine(year, seq, docterMandor)
                        }
                        dialogInterface.dismiss()
                    } else {
                        etLine5.requestFocus()
                        (viewModel as OrderViewModel).resultData.value = "Harap isi Liter BBM Akhir dengan benar"
                    }
                } else {
                    etLine1.requestFocus()
                    (viewModel as OrderViewModel).resultData.value = "Harap isi Liter BBM Luar dengan benar"
                }
            } else {
                (viewModel as OrderViewModel).stateData.value = "Harap isi KM Akhir & Liter BBM"
            }
        }
        1 -> {
            val spp = order as OrderSpp
            // A null transaction date gives empty date and time strings; otherwise time uses
            // HHmmss, so 14:05:09 becomes 140509.
            val tPostDate = spp.getTransactionDate()?.let { SimpleDateFormat("yyyyMMdd").format(it) } ?: ""
            val tPostTime = spp.getTransactionDate()?.let { SimpleDateFormat("HHmmss").format(it) } ?: ""

            val viewModel = viewModel as OrderViewModel
            val source = JSONObject().apply { put("Showed", 0) }
            viewModel.viewModelScope.launch {
                PutSppFinishContinuation(viewModel, tPostDate, tPostTime, source).invokeSuspend()
            }
        }
        else -> throw NullPointerException()
    } }
}
