package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddProductHandler
import io.reactivex.functions.Consumer

class AddProductsErrorConsumer2(private val handler: AddProductHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {

        // Only a throwable with a non-null message reaches onFail.
        handler.onFail(t?.message!!)
    }

}
