package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddFlowerHandler
import io.reactivex.functions.Consumer

class AddFlowersErrorConsumer(private val handler: AddFlowerHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // onFail receives the throwable's message, or its class name when it has none.
        handler.onFail(t?.message ?: t.toString())
    }

}
