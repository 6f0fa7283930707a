/*
 * Turns a parsed SendOtpResetResponse into a handler callback, choosing success or failure from
 * the response's status field.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.SendOtpResetResponse
import com.elmevia.neighborhood.web.handler.SendOtpResetHandler

import io.reactivex.functions.Consumer

class SendOtpResetSuccess(private val handler: SendOtpResetHandler) : Consumer<SendOtpResetResponse> {

    override fun accept(response: SendOtpResetResponse) {

        // Only status 1 counts as success; any other value passes the server's message to onFail.
        if (response.status == 1){
            handler.onSuccess(response)

        }else{
            handler.onFail(response.message)
        }

    }
}
