package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetProductsHandler

import io.reactivex.functions.Consumer

class WebServicesGetProductsList2(private val handler: GetProductsHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Expects a non-null message; a null one throws NullPointerException here.
        handler.onFail(t.message!!)
    }
}
