/*
 * Callbacks a login screen implements so its logic can show messages, toggle a progress indicator
 * and receive OTP-send and login responses.
 */
package com.elmevia.neighborhood.view.activity.login.view

import com.elmevia.neighborhood.model.login.LoginResponse
import com.elmevia.neighborhood.model.sendOtp.SendOtpResponse

interface LoginActivityView {
    fun showFeedBackMessage(message: String)
    fun showProgressBar(message: String)
    fun hideProgressBar()
    fun onSuccessfullySendOtp(response: SendOtpResponse)
    fun onSuccessfullyLogin(response: LoginResponse)
}
