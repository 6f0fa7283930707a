package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.SetOrderStatusHandler
import io.reactivex.functions.Consumer

class DeleteProductErrorConsumer(private val handler: SetOrderStatusHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {

        // A Throwable without a message reaches onFail as its class name.
        handler.onFail(t.message ?: t.toString())
    }
}
