package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddProductHandler
import io.reactivex.functions.Consumer

class AddProductsWithoutCategoryErrorConsumer(private val handler: AddProductHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {

        // The throwable's message reaches onFail, or its class name when it has none.
        handler.onFail(t?.message ?: t.toString())
    }

}
