package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddProductHandler
import io.reactivex.functions.Consumer

class AddProductsBundleErrorConsumer (private val handler: AddProductHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // The throwable's message is passed through; without one, its class name is.
        handler.onFail(t?.message ?: t.toString())
    }

}
