package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.LoginHandler

import io.reactivex.functions.Consumer

class WebServicesLoginUser2(private val handler: LoginHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Expects a non-null message; a null one throws NullPointerException here.
        handler.onFail(t.message!!)
    }
}
