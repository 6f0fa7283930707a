/*
 * Callbacks the profile presenter drives. onChangeStatus carries the requested status plus whether
 * the request succeeded.
 */
package com.elmevia.neighborhood.view.fragment.profile.view

import com.elmevia.neighborhood.model.updateProfile.UpdateProfileResponse

interface ProfileFragmentView {
    fun showProgressBar(message: String)
    fun hideProgressBar()
    fun showFeedBackMessage(message: String)
    fun onSuccessfullyUpdate(response: UpdateProfileResponse)
    fun onSuccessfullyUpdateAddress(response: UpdateProfileResponse)
    fun onChangeStatus(status: String, isSuccess: Boolean)

}
