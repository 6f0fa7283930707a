package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.UpdateProfileHandler
import io.reactivex.functions.Consumer

class ChangeShopStatusErrorConsumer(private val handler: UpdateProfileHandler): Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // A null throwable throws NullPointerException; without a message, onFail gets its class name.
        handler.onFail(t!!.message ?: t.toString())
    }

}
