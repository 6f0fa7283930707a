package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddProductHandler
import io.reactivex.functions.Consumer

class AddProductsErrorConsumer(private val handler: AddProductHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {

        // Throws NullPointerException rather than calling onFail when the message is null.
        handler.onFail(t?.message!!)
    }

}
