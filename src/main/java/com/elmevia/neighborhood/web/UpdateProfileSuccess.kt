/*
 * Sends a profile update response to UpdateProfileHandler; unlike UpdateAddressSuccess, success is
 * status 1 and failures carry the server message.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.updateProfile.UpdateProfileResponse
import com.elmevia.neighborhood.web.handler.UpdateProfileHandler

import io.reactivex.functions.Consumer

class UpdateProfileSuccess(private val handler:UpdateProfileHandler):Consumer<UpdateProfileResponse> {
    override fun accept(response: UpdateProfileResponse) {
        when (response.status) {
            // Status 1 goes to onSuccess; any other status sends the message to onFail, using an
            // empty string when it is null.
            1 -> handler.onSuccess(response)
            else -> handler.onFail(response.message ?: "")
        }

    }

}
