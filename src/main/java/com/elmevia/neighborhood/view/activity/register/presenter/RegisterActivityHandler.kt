/*
 * Contract for the registration screen's server requests: loading categories and cities, sending
 * an OTP, and submitting sign-up. Sign-up takes two nullable document files, so callers may pass
 * null and leave the check to the implementation.
 */
package com.elmevia.neighborhood.view.activity.register.presenter

import java.io.File

interface RegisterActivityHandler {
    fun getCategories(country: String)
    fun sendOtp(country: String, action: String, phone: String, type: String)
    fun getCities(action: String, country_code: String)
    fun signUp(
        email: String,
        productType: String,
        password: String,
        action: String,
        phone: String,
        name: String,
        storeName: String,
        address: String,
        address1: String,
        deviceId: String,
        otp: String,
        latitude: String,
        longitude: String,
        serviceType: String,
        selfDelivery: String,
        documentOne: File?,
        documentTwo: File?,
        country: String,
        city: String
    )
}
