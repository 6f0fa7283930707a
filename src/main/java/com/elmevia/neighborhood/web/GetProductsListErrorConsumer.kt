package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetProductsHandler

import io.reactivex.functions.Consumer

class GetProductsListErrorConsumer(private val handler: GetProductsHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // A Throwable without a message reaches onFail as its class name.
        handler.onFail(t.message ?: t.toString())
    }
}
