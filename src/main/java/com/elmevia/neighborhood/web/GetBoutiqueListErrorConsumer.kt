package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetBoutiqueHandler
import io.reactivex.functions.Consumer

class GetBoutiqueListErrorConsumer(private val handler: GetBoutiqueHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {

        // A Throwable without a message reaches onFail as its class name.
        handler.onFail(t.message ?: t.toString())
    }
}
