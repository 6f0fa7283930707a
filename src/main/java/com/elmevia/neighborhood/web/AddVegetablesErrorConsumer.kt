package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddVegetablesHandler
import io.reactivex.functions.Consumer

class AddVegetablesErrorConsumer(private val handler: AddVegetablesHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // onFail gets the throwable's message, or its class name when it has none.
        handler.onFail(t?.message ?: t.toString())
    }

}
