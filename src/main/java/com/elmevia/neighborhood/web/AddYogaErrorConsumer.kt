package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddYogaHandler
import io.reactivex.functions.Consumer

class AddYogaErrorConsumer(private val handler: AddYogaHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // t must be non-null, else NullPointerException; without a message, onFail gets its class name.
        handler.onFail(t!!.message ?: t.toString())
    }

}
