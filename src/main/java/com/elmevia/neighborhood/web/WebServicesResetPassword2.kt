package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.SendOtpResetHandler

import io.reactivex.functions.Consumer

class WebServicesResetPassword2(private val handler: SendOtpResetHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Expects a non-null message; a null one throws NullPointerException here.
        handler.onFail(t.message!!)
    }
}
