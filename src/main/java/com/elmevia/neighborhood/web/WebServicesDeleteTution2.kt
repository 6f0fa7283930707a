package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.DeleteTutionHandler
import io.reactivex.functions.Consumer

class WebServicesDeleteTution2(private val handler: DeleteTutionHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {

        // A Throwable with a null message throws NullPointerException here, so onFail is never
        // reached.
        handler.onFail(t.message!!)
    }
}
