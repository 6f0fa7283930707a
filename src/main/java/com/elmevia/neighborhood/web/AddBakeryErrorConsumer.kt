package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddBakeryHandler
import io.reactivex.functions.Consumer

class AddBakeryErrorConsumer(private val handler: AddBakeryHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // A null throwable or null message throws NullPointerException before onFail.
        handler.onFail(t?.message!!)
    }

}
