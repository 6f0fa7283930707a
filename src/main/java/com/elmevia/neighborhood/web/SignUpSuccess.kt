/*
 * Sends a parsed SignUpResponse to SignUpHandler, choosing the callback by the response's status
 * code.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.signUp.SignUpResponse
import com.elmevia.neighborhood.web.handler.SignUpHandler

import io.reactivex.functions.Consumer

class SignUpSuccess(private val handler: SignUpHandler) : Consumer<SignUpResponse> {
    override fun accept(response: SignUpResponse) {
        if (response.status == 1){
            handler.onSuccess(response)

        }else{
            // Any status other than 1 reports the server message, or an empty string when it is
            // null.
            handler.onFail(response.message ?: "")
        }
    }

}
