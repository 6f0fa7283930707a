/*
 * Turns registration screen actions into WebServices calls and routes each asynchronous result
 * back to RegisterActivityView. Each method passes an anonymous handler whose success callback
 * forwards the response object and whose failure callback hides the progress bar and shows the
 * error text. The OTP, city and sign-up requests show a progress bar before the call and hide it
 * in both callbacks. The activity is kept for loading string resources. Sign-up checks its two
 * documents before any request is made.
 */
package com.elmevia.neighborhood.view.activity.register.presenter

import android.app.Activity

import com.google.firebase.iid.FirebaseInstanceId
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.cityResponse.CityResponse
import com.elmevia.neighborhood.model.getDefaultCategory.GetDefaultCategory
import com.elmevia.neighborhood.model.sendOtp.SendOtpResponse
import com.elmevia.neighborhood.model.signUp.SignUpResponse
import com.elmevia.neighborhood.model.sub.Result
import com.elmevia.neighborhood.view.activity.register.view.RegisterActivityView
import com.elmevia.neighborhood.web.WebServices
import com.elmevia.neighborhood.web.handler.CitiesHandler
import com.elmevia.neighborhood.web.handler.GetDefaultCategoryhandler
import com.elmevia.neighborhood.web.handler.SendOtpHandler
import com.elmevia.neighborhood.web.handler.SignUpHandler

import java.io.File

/**
 * Bound to one activity and its view for its whole life; both are plain vars, so callbacks use
 * whatever view is set when the response arrives.
 */
class RegisterActivityPresenter(
    var activity: Activity,
    var view: RegisterActivityView
) : RegisterActivityHandler {
    var token: String = ""
    /**
     * Shows no progress bar before the request, but the failure path still calls hideProgressBar
     * before showing the error. The country is passed after the handler, as the last argument.
     */
    override fun getCategories(country: String) {
        WebServices.mInstance
            .getDefaultCategories(object : GetDefaultCategoryhandler {
                override fun onSuccessfullyGetCategoriesNew(response: MutableList<Result>) {
                }

                // Hands the list to the view unchanged and does not touch the progress bar.
                override fun onSuccessfullyGetCategories(response: List<GetDefaultCategory>) {
                    view.onSuccessfullyGetCategories(response)
                }

                override fun onFail(error: String) {
                    view.hideProgressBar()
                    view.showFeedBackMessage(error)
                }
            }
                , country)
    }
    /**
     * The progress text comes from the sending_otp resource. The four arguments go to WebServices
     * in the same order they arrive.
     */
    override fun sendOtp(country: String, action: String, phone: String, type: String) {
        view.showProgressBar(activity.getString(R.string.sending_otp))
        WebServices.mInstance
            .sendOtp(country, action, phone, type, object : SendOtpHandler {
                // Hides the bar first so it does not stay on screen once the response is handed
                // over.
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

    /**
     * Uses a literal progress message instead of a string resource.
     */
    override fun getCities(action: String, country_code: String) {
        view.showProgressBar("Please wait..")
        WebServices.mInstance
            .getCities(action, country_code, object : CitiesHandler {
                override fun onSuccess(response: CityResponse) {
                    view.hideProgressBar()
                    view.onSuccessfullyGetCities(response)
                }

                override fun onFail(error: String) {
                    view.hideProgressBar()
                    view.showFeedBackMessage(error)
                }
            })
    }

    /**
     * The local parameter is named service where the interface says serviceType; Kotlin matches
     * overrides by position, so this still implements it.
     */
    override fun signUp(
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
        service: String,
        selfDelivery: String,
        documentOne: File?,
        documentTwo: File?,
        country: String,
        city: String
    ) {
        // The documents are checked in order, so if both are null only the first message is shown.
        // In either error case nothing is sent and no progress bar appears.
        if (documentOne == null) {
            view.showFeedBackMessage("Upload Doccments")
        } else if (documentTwo == null) {
            view.showFeedBackMessage("Upload Documents")
        } else {
            // The progress bar is shown only after both documents pass, so the validation branches
            // never leave a bar that needs hiding.
            view.showProgressBar(activity.getString(R.string.loading))
            // The Firebase token is sent as the device id.
            WebServices.mInstance.signUp(
                email,
                productType,
                password,
                action,
                phone,
                name,
                storeName,
                address,
                address1,
                FirebaseInstanceId.getInstance().getToken()!!,
                otp,
                latitude,
                longitude,
                service,
                selfDelivery,
                documentOne,
                documentTwo,
                country,
                city,
                object : SignUpHandler {
                    override fun onSuccess(response: SignUpResponse) {
                        view.hideProgressBar()
                        view.onSuccessfullySignUp(response)
                    }

                    // Server or network errors reach the user as the raw error string from the
                    // handler.
                    override fun onFail(error: String) {
                        view.hideProgressBar()
                        view.showFeedBackMessage(error)
                    }
                })
        }
    }

}
