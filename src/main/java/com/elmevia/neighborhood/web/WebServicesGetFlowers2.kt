package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetFlowersHandler

import io.reactivex.functions.Consumer

class WebServicesGetFlowers2(private val handler: GetFlowersHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Expects a non-null message; a null one throws NullPointerException here.
        handler.onFail(t.message!!)
    }
}
