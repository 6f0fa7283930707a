package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddToysHandler
import io.reactivex.functions.Consumer

class AddToysErrorConsumer(private val handler: AddToysHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // A null t or message throws NullPointerException, and onFail is not called.
        handler.onFail(t?.message!!)
    }

}
