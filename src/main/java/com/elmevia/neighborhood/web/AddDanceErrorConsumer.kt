package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddDanceHandler
import io.reactivex.functions.Consumer

class AddDanceErrorConsumer(private val handler: AddDanceHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // Throws NullPointerException when t or its message is null.
        handler.onFail(t!!.message!!)
    }

}
