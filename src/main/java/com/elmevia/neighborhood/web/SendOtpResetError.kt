/*
 * Routes RxJava errors from the OTP reset request into the handler's failure callback.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.SendOtpResetHandler

import io.reactivex.functions.Consumer

class SendOtpResetError(private val handler: SendOtpResetHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable) {

        // A null message falls back to toString(), so onFail never gets null.
        handler.onFail(t.message ?: t.toString())
    }
}
