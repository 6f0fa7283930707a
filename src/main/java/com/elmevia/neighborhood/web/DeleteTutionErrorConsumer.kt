package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.DeleteTutionHandler
import io.reactivex.functions.Consumer

class DeleteTutionErrorConsumer(private val handler: DeleteTutionHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {

        // A Throwable without a message reaches onFail as its class name.
        handler.onFail(t.message ?: t.toString())
    }
}
