package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddTutionHandler
import io.reactivex.functions.Consumer

class AddTutionErrorConsumer(private val handler: AddTutionHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // t must be non-null; without a message, onFail gets its class name.
        handler.onFail(t!!.message ?: t.toString())
    }

}
