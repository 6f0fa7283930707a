package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetOrderHistoryHandler

import io.reactivex.functions.Consumer

class WebServicesGetOrdersHistory2(private val handler: GetOrderHistoryHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Expects a non-null message; a null one throws NullPointerException here.
        handler.onFail(t.message!!)
    }
}
