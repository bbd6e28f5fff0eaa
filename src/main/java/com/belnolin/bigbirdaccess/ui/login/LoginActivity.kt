/*
 * Login screen. It binds LoginViewModel to activity_login, starts a remote config fetch, and
 * offers a trial download behind a confirm dialog. Its LiveData observers move to MainActivity
 * when singleEventAny emits, toast state messages, and place form errors on the NIP or code field.
 * A value on emptyCode triggers login.
 */
package com.belnolin.bigbirdaccess.ui.login

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.LoginFormBinding
import app.ui.login.CacheRefreshListener
import app.ui.login.DownloadTrialListener
import app.ui.login.LoginViewModel
import com.belnolin.bigbirdaccess.R
import com.belnolin.bigbirdaccess.ui.main.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: the login form. A stored session goes straight on to MainActivity.
 */
class LoginActivity : AppCompatActivity() {

    private val viewModel: LoginViewModel by viewModel()

    @JvmField
    var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: LoginFormBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // Created once per activity and left public, so code outside this class can show or hide
        // it.
        progressDialog = ProgressDialog(this)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetch().addOnCompleteListener(this, CacheRefreshListener<Void>(remoteConfig))
        binding.root.findViewById<android.view.View>(R.id.btnTrial).setOnClickListener {
            AlertDialog.Builder(this).setMessage(R.string.trial_question)
                .setPositiveButton(R.string.trial_download, DownloadTrialListener(this))
                .setNegativeButton(R.string.cancel, null).show()
        }

        viewModel.singleEventAny.observe(this, Observer {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing here keeps back from returning to the login form.
            finish()
        })
        viewModel.stateData.observe(this, Observer { message ->
            if (message != null) Toast.makeText(this, message.toString(), Toast.LENGTH_LONG).show()
        })
        // An error of the form: a string resource marks its field, any other value is shown as it is.
        viewModel.extraData.observe(this, Observer { error ->
            if (error is Int) {
                (if (error == R.string.error_password_required) binding.nipInput else binding.codeInput).error = getString(error)
            } else if (error != null) {
                Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show()
            }
        })
        // The emitted value is ignored. Each emission starts a login with whatever the form holds.
        viewModel.emptyCode.observe(this, Observer { viewModel.login() })
    }
}
