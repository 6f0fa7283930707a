/*
 * Reports a shop-status change, carried as an UpdateProfileResponse, to an UpdateProfileHandler:
 * status 1 calls onSuccess with the response.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.updateProfile.UpdateProfileResponse
import com.elmevia.neighborhood.web.handler.UpdateProfileHandler
import io.reactivex.functions.Consumer

class ChangeShopStatusSuccessConsumer(private val handler: UpdateProfileHandler) : Consumer<UpdateProfileResponse> {

    override fun accept(response: UpdateProfileResponse?) {

        when(response!!.status) {
            1 -> handler.onSuccess(response)
            else -> handler.onFail("")
        }

    }

}
