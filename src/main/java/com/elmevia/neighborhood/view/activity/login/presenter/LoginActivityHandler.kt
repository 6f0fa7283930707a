package com.elmevia.neighborhood.view.activity.login.presenter

/*
interface for handling presenter, interaction between
presenter, view and webservices
 */
interface LoginActivityHandler {

    /**
     * Both calls return nothing. Results reach the view through callbacks.
     */
    fun sendOtp(action: String, phone: String, type: String)

    fun login(password: String, action: String, phone: String, deviceId: String, otp: String,
      latitude: String, longitude: String)

}
