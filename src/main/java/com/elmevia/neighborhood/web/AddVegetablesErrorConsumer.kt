package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddVegetablesHandler
import io.reactivex.functions.Consumer

class AddVegetablesErrorConsumer(private val handler: AddVegetablesHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // onFail only runs when the throwable carries a non-null message.
        handler.onFail(t?.message!!)
    }

}
