package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetVegetablesHandler

import io.reactivex.functions.Consumer

class WebServicesGetVegetables2(private val handler: GetVegetablesHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Expects a non-null message; a null one throws NullPointerException here.
        handler.onFail(t.message!!)
    }
}
