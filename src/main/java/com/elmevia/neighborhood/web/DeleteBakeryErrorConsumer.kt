package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.DeleteBakeryHandler
import io.reactivex.functions.Consumer

class DeleteBakeryErrorConsumer(private val handler: DeleteBakeryHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // Requires non-null t and message; either null throws NullPointerException.
        handler.onFail(t!!.message!!)
    }

}
