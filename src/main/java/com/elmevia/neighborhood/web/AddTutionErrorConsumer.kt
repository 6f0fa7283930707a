package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddTutionHandler
import io.reactivex.functions.Consumer

class AddTutionErrorConsumer(private val handler: AddTutionHandler) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // Both t and its message must be non-null for onFail to run.
        handler.onFail(t!!.message!!)
    }

}
