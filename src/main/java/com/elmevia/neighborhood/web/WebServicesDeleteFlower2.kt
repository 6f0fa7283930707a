package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.DeleteFlowersHandler
import io.reactivex.functions.Consumer

class WebServicesDeleteFlower2(private val handler: DeleteFlowersHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {

        // A Throwable with a null message throws NullPointerException here, so onFail is never
        // reached.
        handler.onFail(t.message!!)
    }
}
