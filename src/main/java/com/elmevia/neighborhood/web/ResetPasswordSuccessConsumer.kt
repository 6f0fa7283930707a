/*
 * Routes a reset answer to the handler: onSuccess when its status is 2, otherwise onFail with the
 * answer's message.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.SendOtpResetResponse
import com.elmevia.neighborhood.web.handler.SendOtpResetHandler

import io.reactivex.functions.Consumer

class ResetPasswordSuccessConsumer(private val handler: SendOtpResetHandler) : Consumer<SendOtpResetResponse> {
    override fun accept(response: SendOtpResetResponse) {
        // A status of 1 also fails here.
        if (response.status==2)
            handler.onSuccess(response)
        else
            handler.onFail(response.message)
    }

}
