package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.SendOtpHandler

import io.reactivex.functions.Consumer

class WebServicesSendOtp2(private val handler: SendOtpHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Expects a non-null message; a null one throws NullPointerException here.
        handler.onFail(t.message!!)
    }
}
