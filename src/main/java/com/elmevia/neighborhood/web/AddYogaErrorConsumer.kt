package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddYogaHandler
import io.reactivex.functions.Consumer

class AddYogaErrorConsumer(private val handler: AddYogaHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // t and its message must both be non-null, else NullPointerException.
        handler.onFail(t!!.message!!)
    }

}
