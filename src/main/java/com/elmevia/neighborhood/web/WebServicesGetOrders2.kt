package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetOrdersHandler

import io.reactivex.functions.Consumer

class WebServicesGetOrders2(private val handler: GetOrdersHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Expects a non-null message; a null one throws NullPointerException here.
        handler.onFail(t.message!!)
    }
}
