/*
 * Fetches the list of codes and stores them on the view model. It then publishes a click-listener
 * map that ties the create-dialog layout to a QlueCreateDialogListener. The map is set only after
 * codes is assigned, so the codes are already in place when clickListeners changes.
 * LoadQlueCodesTask runs one load per call.
 */
package app.zalvotix

import android.content.DialogInterface
import app.result.Result
import com.belnolin.bigbirdaccess.model.QlueCode
import com.belnolin.bigbirdaccess.R
import kotlinx.coroutines.CoroutineScope
import app.data.getQlueCodes

class QlueCodesLoader(private val viewModel: ListQlueViewModel) {

    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        // Unlike the reply, rating and list calls, this request takes no arguments and does not
        // touch the filter stamp.
        val codesCall = viewModel.qlueRepository.qlueService.getQlueCodes()

        when(codesCall){
            is Result.Success -> {
                viewModel.isLoading.value = false
                viewModel.codes = codesCall.value as ArrayList<QlueCode>

                val dialogClickListenerMap = HashMap<Int, DialogInterface.OnClickListener>()
                dialogClickListenerMap[R.layout.dialog_create_qlue] = QlueCreateDialogListener(viewModel)
                // The map holds one entry, keyed by the layout resource id, and replaces whatever
                // map clickListeners held before.
                viewModel.clickListeners.value = dialogClickListenerMap
            }
            is Result.ApiError -> {
                viewModel.isLoading.value = false
                // On the error branches, codes and clickListeners keep their previous values.
                viewModel.stateData.value =
                    (codesCall.response)?.message
            }
            is Result.Failure -> {
                viewModel.isLoading.value = false
                viewModel.stateData.value = codesCall.throwable.message.toString()
            }
        }
    }
}

/** The codes load that ListQlueViewModel.loadQlueCodes launches. */
class LoadQlueCodesTask(private val viewModel: ListQlueViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = QlueCodesLoader(viewModel)()
}
