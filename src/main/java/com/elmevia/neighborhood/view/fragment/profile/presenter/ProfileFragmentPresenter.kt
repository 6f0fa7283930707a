/*
 * Sends a shop owner's profile changes: profile data with an optional image, the shop's online
 * status, and the address with coordinates. Each call goes through the shared WebServices instance
 * with an UpdateProfileHandler and reports back to the view. The first two show a progress bar
 * before the request and hide it in both callbacks. The address update shows none.
 */
package com.elmevia.neighborhood.view.fragment.profile.presenter

import android.app.Activity

import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.updateProfile.UpdateProfileResponse
import com.elmevia.neighborhood.view.fragment.profile.view.ProfileFragmentView
import com.elmevia.neighborhood.web.WebServices
import com.elmevia.neighborhood.web.handler.UpdateProfileHandler

import java.io.File

class ProfileFragmentPresenter(var activity: Activity, var view: ProfileFragmentView) :
    ProfileFragmentPresenterHandler {
    /**
     * mImageFile may be null and is passed to WebServices unchanged, together with the other
     * fields.
     */
    override fun updateProfile(price: String, mImageFile: File?, action: String, userId: String) {
        view.showProgressBar(activity.getString(R.string.updating))
        WebServices.mInstance
            .updateProfile(price, mImageFile, action, userId, object : UpdateProfileHandler {
                override fun onSuccess(response: UpdateProfileResponse) {
                    view.hideProgressBar()
                    view.onSuccessfullyUpdate(response)
                }

                override fun onFail(error: String) {
                    view.hideProgressBar()
                    view.showFeedBackMessage(error)
                }

            })
    }

    /**
     * The view gets back the online value that was requested, with a success flag, so it can tell
     * whether that state took effect. On failure the error text is also shown.
     */
    override fun shopStatus(online: String, action: String, userId: String) {
        view.showProgressBar(activity.getString(R.string.updating))
        WebServices.mInstance
            .changeshopstatus(online, action, userId, object : UpdateProfileHandler {
                override fun onSuccess(response: UpdateProfileResponse) {
                    view.hideProgressBar()
                    view.onChangeStatus(online, true)
                }

                override fun onFail(error: String) {
                    view.hideProgressBar()
                    view.onChangeStatus(online, false)
                    view.showFeedBackMessage(error)
                }

            })
    }

    /**
     * Coordinates go through as strings unchanged. No progress bar is shown or hidden here, so the
     * view gets only the success response or the error text.
     */
    override fun updateProfileAddress(
        address: String,
        addressLine: String,
        latitude: String,
        longtitude: String,
        action: String,
        userId: String
    ) {


        WebServices.mInstance.updateAddress(address, addressLine,latitude,longtitude,action,userId, object :
            UpdateProfileHandler {
            override fun onSuccess(response: UpdateProfileResponse) {

                view.onSuccessfullyUpdateAddress(response)
            }

            override fun onFail(error: String) {
                view.showFeedBackMessage(error)
            }

        })
    }
}
