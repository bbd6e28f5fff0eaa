/*
 * Handles Yes in the order dialogs by starting the matching request in the view model's coroutine
 * scope. The work stops if that scope is cancelled.
 */
package app.order

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.res.AppState
import kotlinx.coroutines.launch
import org.json.JSONObject

/** The Yes of the arrive (0), start (1) and confirm-plan (2) dialogs. */
class OrderDialogOption(private val mode: Int, private val observer: ListOrderFragment.OrderStatusObserver) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = observer.viewModel
        viewModel.viewModelScope.launch {
            when (mode) {
                // Arrive sends the AppState default label and location. If orderPlanning has no
                // value, nothing is sent. Modes other than 0 to 2 do nothing.
                0 -> viewModel.orderPlanning.value?.let { viewModel.putSoArriveCoroutine(it, JSONObject().put("LocationName", AppState.emptyLabel).put("LocationLatLong", AppState.defaultLocation)) }
                1 -> viewModel.orderPlanning.value?.let { PutSoStartContinuation(viewModel, it).invokeSuspend() }
                // Unlike modes 0 and 1, which read orderPlanning, confirm reads orderPlan.
                2 -> viewModel.orderPlan.value?.let { viewModel.putPlanningConfirmCoroutine(it) }
            }
        }
    }
}
