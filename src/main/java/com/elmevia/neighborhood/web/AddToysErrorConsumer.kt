package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddToysHandler
import io.reactivex.functions.Consumer

class AddToysErrorConsumer(private val handler: AddToysHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // A throwable without a message reaches onFail as its class name.
        handler.onFail(t?.message ?: t.toString())
    }

}
