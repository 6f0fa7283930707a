package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddBoutiqueHandler
import io.reactivex.functions.Consumer

class AddBoutiqueErrorConsumer(private val handler: AddBoutiqueHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // Throwables without a message reach onFail as their class name.
        handler.onFail(t?.message ?: t.toString())
    }

}
