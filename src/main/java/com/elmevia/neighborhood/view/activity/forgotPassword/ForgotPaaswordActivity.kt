/*
 * Runs the forgot-password screen: `sendOtp` sends the typed phone number to
 * `WebServices.sendOtpReset`, and on success opens a four-box code dialog and keeps the server's
 * code in `gotOtp`. Pressing Verify in the dialog joins the four boxes and compares the result
 * with `gotOtp`. A match starts `ResetPasswordActivity` with the phone number and closes this
 * screen. The activity is the text watcher and key listener for all four boxes, so focus moves
 * forward after a digit and back on delete. Separately, `testTV` asks Google Play for an immediate
 * app update.
 */
package com.elmevia.neighborhood.view.activity.forgotPassword

import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.Task
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.SendOtpResetResponse
import com.elmevia.neighborhood.utils.FrequentFunctions
import com.elmevia.neighborhood.utils.Validations
import com.elmevia.neighborhood.view.activity.BaseActivity
import com.elmevia.neighborhood.view.activity.forgotPassword.view.ForgotPasswordActivityView
import com.elmevia.neighborhood.view.activity.resetPassword.ResetPasswordActivity
import com.elmevia.neighborhood.web.WebServices
import com.elmevia.neighborhood.web.handler.SendOtpResetHandler

/**
 * Implements `TextWatcher` and `View.OnKeyListener` itself, so one instance serves all four code
 * boxes and tells them apart by identity or view id.
 */
class ForgotPaaswordActivity : BaseActivity(), ForgotPasswordActivityView, TextWatcher,
    View.OnKeyListener {
    @BindView(R.id.editTextPhoneNumber)
    lateinit var editTextPhoneNumber: EditText

    @BindView(R.id.rootLayout)
    lateinit var rootLayout: RelativeLayout

    //editText
    lateinit var editText1: EditText
    /**
     * These four are assigned only in `dialogForOtp`, which also registers the listeners
     * afterwards, so the callbacks never see them uninitialised. Each new dialog points them at
     * its own views.
     */
    lateinit var editText2: EditText
    lateinit var editText3: EditText
    lateinit var editText4: EditText

    // OTP returned by the server, compared with the digits the user enters
    var gotOtp: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_paasword)
        // Binding must follow `setContentView`, because the bound views come from that layout.
        ButterKnife.bind(this)

    }

    @OnClick(R.id.sendOtp)
    fun sendOtp() {
        // An empty phone number does nothing and shows no message.
        if (editTextPhoneNumber.text.toString().isNotEmpty()) {
            showProgressBar("Sending OTP")
            WebServices.mInstance.sendOtpReset(editTextPhoneNumber.text.toString(), object :
                SendOtpResetHandler {
                override fun onSuccess(response: SendOtpResetResponse) {
                    hideProgressBar()
                    dialogForOtp()
                    // This is set after the dialog opens, but it is only read when Verify is
                    // clicked, so it is already in place by then.
                    gotOtp = response.otp
                }

                override fun onFail(error: String) {
                    hideProgressBar()
                    showFeedBackMessage(error)
                    // Verify requires four non-empty boxes, so the joined code is never empty and
                    // cannot match this cleared value.
                    gotOtp = ""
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


    /**
     * Builds a new dialog on every successful send, inflating the code layout and wiring Verify,
     * the watchers and the key listeners before showing it.
     */
    fun dialogForOtp() {
        val dialog = Dialog(this@ForgotPaaswordActivity)
        val mView =
            LayoutInflater.from(this@ForgotPaaswordActivity).inflate(
                R.layout.view_dailog_otp, null
            )
        editText1 = mView.findViewById(R.id.editText1)
        editText2 = mView.findViewById(R.id.editText2)
        editText3 = mView.findViewById(R.id.editText3)
        editText4 = mView.findViewById(R.id.editText4)
        val textViewResend = mView.findViewById(R.id.textViewResend) as TextView
        val textViewVerify = mView.findViewById(R.id.textViewVerify) as TextView
        // Resend is hidden, so a new code can only be requested through the Send OTP button.
        textViewResend.visibility = View.GONE
        textViewVerify.setOnClickListener {
            FrequentFunctions.hideKeyBoard(this@ForgotPaaswordActivity, it)
            // Any blank box stops verification with a prompt instead of comparing a partial code.
            if (Validations.isFieldEmpty(editText1.text.toString()) || Validations.isFieldEmpty(editText2.text.toString())
                || Validations.isFieldEmpty(editText3.text.toString()) ||
                Validations.isFieldEmpty(editText4.text.toString())
            ) {
                baseshowFeedbackMessage(rootLayout, getString(R.string.enter_otp))
            } else {
                // For example, boxes holding "1", "2", "3" and "4" give "1234", which must equal
                // `gotOtp` exactly.
                val otp =
                    editText1.text.toString() + editText2.text.toString() + editText3.text.toString() + editText4.text.toString()
                if (otp == gotOtp) {
                    startActivity(
                        Intent(
                            this@ForgotPaaswordActivity,
                            ResetPasswordActivity::class.java
                        ).putExtra("phone", editTextPhoneNumber.text.toString())
                    )
                    // Finishing removes this screen from the back stack after a match.
                    finish()
                } else {
                    showFeedBackMessage("Invalid Otp")
                }
            }
        }
        editText1.addTextChangedListener(this)
        editText2.addTextChangedListener(this)
        editText3.addTextChangedListener(this)
        editText4.addTextChangedListener(this)
        editText1.setOnKeyListener(this)
        editText2.setOnKeyListener(this)
        editText3.setOnKeyListener(this)
        editText4.setOnKeyListener(this)
        dialog.setCancelable(false)
        // `requestFeature` must run before `setContentView` on the window, which is why it comes
        // first.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(mView)
        // This overrides the earlier `false`, so the dialog ends up cancelable with the back key.
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.dialog_animation_top_to_bottom
        dialog.show()

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    // Moves focus to the next OTP field once a digit has been entered
    override fun afterTextChanged(s: Editable?) {
        // `===` checks which box's own `Editable` changed, because the same watcher is attached to
        // all four boxes.
        if (s === editText1.text) {
            if (editText1.text.isNotEmpty()) {
                editText2.requestFocus()
            }
        } else if (s === editText2.text) {
            if (editText2.text.isNotEmpty()) {
                editText3.requestFocus()
            }
        } else if (s === editText3.text) {
            if (editText3.text.isNotEmpty()) {
                editText4.requestFocus()
            }
        } else if (s === editText4.text) {

        }

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    // Moves focus back to the previous OTP field when delete is pressed on an empty one
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Routes by view id, because one listener serves all four boxes.
        when (view!!.id) {
            R.id.editText1 -> {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // The first box has no earlier box to go back to, so delete is only logged
                    // here.
                    Log.e("IME_TEST", "DEL KEY")
                }
            }
            R.id.editText2 -> {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Focus goes back only when the box is already empty. A delete on a box with a
                    // digit just clears it in place.
                    if (editText2.text.isEmpty()) {
                        editText1.requestFocus()
                    }
                }
            }
            R.id.editText3 -> {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (editText3.text.isEmpty()) {
                        editText2.requestFocus()
                    }
                }
            }
            R.id.editText4 -> {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (editText4.text.isEmpty()) {
                        editText3.requestFocus()
                    }
                }

            }
        }
        // Returning false leaves the key unconsumed, so the box still applies its normal handling,
        // such as deleting a character.
        return false
    }

    /**
     * Update info arrives through an asynchronous `Task`. An immediate update starts only when one
     * is available and that type is allowed, and its result comes back to `onActivityResult` with
     * request code 123.
     */
    fun checkUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfo: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        AppUpdateType.IMMEDIATE,
                        this,
                        123
                    )
                } catch (e: IntentSender.SendIntentException) {
                    showFeedBackMessage(e.message ?: " catch")
                    e.printStackTrace()
                }

            } else showFeedBackMessage(" No update")

        }.addOnFailureListener { e -> showFeedBackMessage(e?.message ?: "") }
    }

    @OnClick(R.id.testTV)
    fun testTV() {
        checkUpdate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The same message appears for every request and result code, including the update flow's
        // 123.
        showFeedBackMessage("on")
    }
}
