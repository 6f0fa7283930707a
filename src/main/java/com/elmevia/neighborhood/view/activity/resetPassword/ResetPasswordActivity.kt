/*
 * Sets a new password for the phone handed over in the "phone" extra. The reset button rejects an
 * empty field, shows a progress dialog and sends phone and password through
 * WebServices.mInstance.resetPassword; both callbacks close the dialog first. On success every
 * activity in the task is cleared and LoginActivity starts fresh; on failure the error text is
 * shown against rootLayout through the base activity.
 */
package com.elmevia.neighborhood.view.activity.resetPassword

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.RelativeLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.SendOtpResetResponse
import com.elmevia.neighborhood.utils.Validations
import com.elmevia.neighborhood.view.activity.BaseActivity
import com.elmevia.neighborhood.view.activity.login.LoginActivity
import com.elmevia.neighborhood.web.WebServices
import com.elmevia.neighborhood.web.handler.SendOtpResetHandler

class ResetPasswordActivity : BaseActivity(), ResetPasswordActivityView {
    @BindView(R.id.password)
    lateinit var password: EditText

    @BindView(R.id.rootLayout)
    lateinit var rootLayout: RelativeLayout

    // Phone whose code was verified on the forgot-password screen
    var phone: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        // Binding must follow setContentView so password and rootLayout exist before any click
        // reaches resetPassword.
        ButterKnife.bind(this)
        // A missing extra leaves phone empty, and the request is then sent with that empty value.
        phone = intent.getStringExtra("phone") ?: ""
    }

    @OnClick(R.id.resetPassword)
    fun resetPassword() {
        // An empty password stops here with a message and no request is made.
        if (Validations.isFieldEmpty(password.text.toString())) {
            showFeedBackMessage(getString(R.string.please_enter_password))
        } else {
            showProgressBar(getString(R.string.loading))
            WebServices.mInstance.resetPassword(phone, password.text.toString(), object : SendOtpResetHandler {
                override fun onSuccess(response: SendOtpResetResponse) {
                    hideProgressBar()
                    val intent = Intent(this@ResetPasswordActivity, LoginActivity::class.java)
                    // CLEAR_TASK with NEW_TASK drops this screen and everything under it, so Back
                    // from login does not return here.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }

                override fun onFail(error: String) {
                    hideProgressBar()
                    showFeedBackMessage(error)
                }
            })
        }
    }

    override fun showFeedBackMessage(message: String) {
        baseshowFeedbackMessage(rootLayout, message)
    }

    override fun showProgressBar(message: String) {
        baseShowProgressBar(message)
    }

    override fun hideProgressBar() {
        baseHideProgressDialog()
    }
}
