package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddDanceHandler
import io.reactivex.functions.Consumer

class AddDanceErrorConsumer(private val handler: AddDanceHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // Throws NullPointerException when t is null; without a message, onFail gets its class name.
        handler.onFail(t!!.message ?: t.toString())
    }

}
