/*
 * Reads the create dialog's two spinner selections and message text when a button routed here is
 * pressed. It rejects an empty message, and otherwise posts the input as a new entry. The post
 * runs in a coroutine on viewModelScope, so it is tied to the view model's lifetime rather than
 * the dialog's. Results reach the UI only through isLoading, stateData and, on success, a list
 * reload.
 */
package app.zalvotix

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.Spinner
import app.result.Result
import com.belnolin.bigbirdaccess.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.data.postQlueContent

internal class QlueCreateDialogListener(private val viewModel: ListQlueViewModel) : DialogInterface.OnClickListener {
    /**
     * `which` is not read, so every button that uses this listener triggers the same submit.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val dialogValue = dialog as AlertDialog
        // The ids are looked up in the dialog registered under R.layout.dialog_create_qlue.
        val comboCodeDivision = dialogValue.findViewById<Spinner>(R.id.spinKodeBagian)
        val comboCodeComplaint = dialogValue.findViewById<Spinner>(R.id.spinKodeAduan)
        val editTextContent = dialogValue.findViewById<EditText>(R.id.etxtIsiAduan)

        // Each spinner selection is sent as its toString text, which is whatever the adapter's
        // item renders as.
        val codeDivision = comboCodeDivision.getSelectedItem().toString()
        val codeComplaint = comboCodeComplaint.getSelectedItem().toString()
        val contentComplaint = editTextContent.text.toString()
        // Only an empty string is rejected here; text made only of spaces passes this check.
        if(contentComplaint.length == 0) {
            viewModel.stateData.value = "Teks aduan harus diisi ..!"
        }
        else {
            viewModel.viewModelScope.launch {
                viewModel.isLoading.value = true
                val postJsonBody = JSONObject()
                postJsonBody.put("Message", contentComplaint)
                // If driverCode is null, org.json's put removes the key, so "UserCode" is left out
                // of the body.
                postJsonBody.put("UserCode", viewModel.driverCode)
                // "CodeApp" is the same fixed value for every post.
                postJsonBody.put("CodeApp", "BG")
                postJsonBody.put("CodeDivision", codeDivision)
                postJsonBody.put("CodeComplaint", codeComplaint)

                val body = postJsonBody.toString()
                val postQlueContent = viewModel.qlueRepository.qlueService.postQlueContent(body)

                when(postQlueContent){
                    is Result.Success -> {
                        viewModel.isLoading.value = false
                        // Here the message is set before loadQlueList, the reverse of the order in
                        // the reply and rating paths.
                        if(postQlueContent.value) {
                            viewModel.stateData.value = "Berhasil ..!"
                            viewModel.loadQlueList()
                        }
                        else viewModel.stateData.value = "Gagal ..!"
                    }
                    is Result.ApiError -> {
                        viewModel.isLoading.value = false
                        viewModel.stateData.value =
                            (postQlueContent.response)?.message
                    }
                    is Result.Failure -> {
                        viewModel.isLoading.value = false
                        // A null throwable message becomes the literal text "null".
                        viewModel.stateData.value = postQlueContent.throwable.message.toString()
                    }
                }
            }
        }
    }
}
