package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.SendOtpResetHandler

import io.reactivex.functions.Consumer

class ResetPasswordErrorConsumer(private val handler: SendOtpResetHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // A Throwable without a message reaches onFail as its class name.
        handler.onFail(t.message ?: t.toString())
    }
}
