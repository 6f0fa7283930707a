package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetToysHandler

import io.reactivex.functions.Consumer

class WebServicesGetToysList2(private val handler: GetToysHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Expects a non-null message; a null one throws NullPointerException here.
        handler.onFail(t.message!!)
    }
}
