package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.DeleteYogaHandler
import io.reactivex.functions.Consumer

class WebServicesDeleteYoga2(private val handler: DeleteYogaHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {

        // A Throwable with a null message throws NullPointerException here, so onFail is never
        // reached.
        handler.onFail(t.message!!)
    }
}
