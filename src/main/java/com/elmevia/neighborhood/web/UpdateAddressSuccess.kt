/*
 * Sends the address update's UpdateProfileResponse to UpdateProfileHandler; success here requires
 * status 200.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.updateProfile.UpdateProfileResponse
import com.elmevia.neighborhood.web.handler.UpdateProfileHandler

import io.reactivex.functions.Consumer

class UpdateAddressSuccess(private val handler:UpdateProfileHandler):Consumer<UpdateProfileResponse> {
    override fun accept(response: UpdateProfileResponse) {
        when (response.status) {
            // Any other status, including 1, calls onFail with an empty string.
            200 -> handler.onSuccess(response)
            else -> handler.onFail("")
        }

    }

}
