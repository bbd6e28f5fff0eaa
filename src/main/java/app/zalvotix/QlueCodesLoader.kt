package app.zalvotix

import android.content.DialogInterface
import com.belnolin.bigbirdaccess.R

class QlueCodesLoader(private val viewModel: ListQlueViewModel) {

    suspend operator fun invoke() {
        // Every branch below clears isLoading on its own.
        viewModel.isLoading.value = true
        val codesCall = viewModel.repository.api.getQlueCodes()

        when(codesCall){
            is d.g.a.d.c -> {
                viewModel.isLoading.value = false
                viewModel.codes = codesCall.a as ArrayList<QlueCodes>

                // The create-dialog listener is published only after the codes load, so that
                // dialog's button has no listener until this succeeds.
                val dialogClickListenerMap = HashMap<Int, DialogInterface.OnClickListener>()
                dialogClickListenerMap[R.layout.dialog_create_qlue] = QlueCreateDialogListener(viewModel)
                viewModel.clickListeners.value = dialogClickListenerMap
            }
            is d.g.a.d.b -> {
                viewModel.isLoading.value = false
                viewModel.stateData.value =
                    (codesCall.a)?.message
            }
            is d.g.a.d.a -> {
                viewModel.isLoading.value = false
                viewModel.stateData.value = codesCall.a.message.toString()
            }
        }
    }
}
