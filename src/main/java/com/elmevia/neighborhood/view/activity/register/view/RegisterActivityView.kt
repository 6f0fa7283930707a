/*
 * Callbacks the register presenter uses to drive the screen. They cover a progress bar shown and
 * hidden around requests, a feedback message for errors and validation, and one success hook per
 * request type.
 */
package com.elmevia.neighborhood.view.activity.register.view

import com.elmevia.neighborhood.model.cityResponse.CityResponse
import com.elmevia.neighborhood.model.getDefaultCategory.GetDefaultCategory
import com.elmevia.neighborhood.model.sendOtp.SendOtpResponse
import com.elmevia.neighborhood.model.signUp.SignUpResponse

interface RegisterActivityView {
    fun showProgressBar(message: String)

    fun hideProgressBar()

    fun showFeedBackMessage(message: String)

    fun onSuccessfullySignUp(response: SignUpResponse)

    fun onSuccessfullySendOtp(response: SendOtpResponse)

    fun onSuccessfullyGetCities(response: CityResponse)

    fun onSuccessfullyGetCategories(response: List<GetDefaultCategory>)
}
