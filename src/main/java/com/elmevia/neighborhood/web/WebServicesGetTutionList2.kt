package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetTutionHandler

import io.reactivex.functions.Consumer

class WebServicesGetTutionList2(private val handler: GetTutionHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Expects a non-null message; a null one throws NullPointerException here.
        handler.onFail(t.message!!)
    }
}
