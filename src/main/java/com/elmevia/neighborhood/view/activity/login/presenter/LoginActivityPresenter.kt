/*
 * Drives the login screen's two network steps, sending an OTP and logging in, and reports each
 * result back to the view. Each call shows a progress bar first, then hides it on both success and
 * failure before passing the response or error text to the view. Login first asks Firebase for the
 * instance token and only then calls the login web service with that token.
 */
package com.elmevia.neighborhood.view.activity.login.presenter

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.login.LoginResponse
import com.elmevia.neighborhood.model.sendOtp.SendOtpResponse
import com.elmevia.neighborhood.view.activity.login.view.LoginActivityView
import com.elmevia.neighborhood.web.WebServices
import com.elmevia.neighborhood.web.handler.LoginHandler
import com.elmevia.neighborhood.web.handler.SendOtpHandler

class LoginActivityPresenter(
        var activity: Activity,
        var view: LoginActivityView
) : LoginActivityHandler {

    /**
     * Kept between calls: if a later token fetch fails, the value from an earlier successful fetch
     * is sent, or an empty string if none has succeeded yet.
     */
    var token: String = ""

    override fun sendOtp(action: String, phone: String, type: String) {
        view.showProgressBar(activity.getString(R.string.sending_otp))
        WebServices.mInstance.sendOtp("", action, phone, type, object : SendOtpHandler {
            override fun onSuccess(response: SendOtpResponse) {
                view.hideProgressBar()
                view.onSuccessfullySendOtp(response)
            }

            override fun onFail(error: String) {
                view.hideProgressBar()
                view.showFeedBackMessage(error)
            }
        })
    }

    /*
    Fetch the Firebase instance token, then log the user in with it
     */
    override fun login(
            password: String,
            action: String,
            phone: String,
            deviceId: String,
            otp: String,
            latitude: String,
            longitude: String
    ) {
        view.showProgressBar(activity.getString(R.string.loading))
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object :
                OnCompleteListener<InstanceIdResult> {
            // Runs whether the token fetch succeeded or failed, so the login request is always
            // made; only a successful task updates token, and a null result gives an empty string.
            override fun onComplete(taskk: Task<InstanceIdResult>) {
                if (taskk.isSuccessful) {
                    token = taskk.result?.token ?: ""
                }

                // The Firebase token is sent as the fourth argument, between phone and otp.
                WebServices.mInstance.loginUser(password, action, phone, token, otp, latitude,
                        longitude, object : LoginHandler {
                    override fun onSuccess(response: LoginResponse) {
                        view.hideProgressBar()
                        view.onSuccessfullyLogin(response)
                    }

                    // The web service's error text is shown to the user as is.
                    override fun onFail(error: String) {
                        view.hideProgressBar()
                        view.showFeedBackMessage(error)
                    }
                })
            }
        })
    }

}
