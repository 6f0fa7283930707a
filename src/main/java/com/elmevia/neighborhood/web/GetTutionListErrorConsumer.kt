package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetTutionHandler

import io.reactivex.functions.Consumer

class GetTutionListErrorConsumer(private val handler: GetTutionHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // A Throwable without a message reaches onFail as its class name.
        handler.onFail(t.message ?: t.toString())
    }
}
