package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetYogaHandler

import io.reactivex.functions.Consumer

class WebServicesGetYogaList2(private val handler: GetYogaHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Expects a non-null message; a null one throws NullPointerException here.
        handler.onFail(t.message!!)
    }
}
