package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddProductHandler
import io.reactivex.functions.Consumer

class AddProductsErrorConsumer(private val handler: AddProductHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {

        // A throwable without a message reaches onFail as its class name.
        handler.onFail(t?.message ?: t.toString())
    }

}
