package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetBakeryHandler
import io.reactivex.functions.Consumer

class WebServicesGetBakeryList2(private val handler: GetBakeryHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {

        // A Throwable with a null message throws NullPointerException here, so onFail is never
        // reached.
        handler.onFail(t.message!!)
    }
}
