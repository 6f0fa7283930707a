package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetOrderHistoryHandler

import io.reactivex.functions.Consumer

class WebServicesGetOrdersHistory2(private val handler: GetOrderHistoryHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // A Throwable without a message reaches onFail as its class name.
        handler.onFail(t.message ?: t.toString())
    }
}
