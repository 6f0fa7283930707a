package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.DeleteBakeryHandler
import io.reactivex.functions.Consumer

class DeleteBakeryErrorConsumer(private val handler: DeleteBakeryHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // Requires a non-null t; without a message, onFail gets its class name.
        handler.onFail(t!!.message ?: t.toString())
    }

}
