package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetDanceHandler
import io.reactivex.functions.Consumer

class WebServicesGetDanceList2(private val handler: GetDanceHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {

        // A Throwable with a null message throws NullPointerException here, so onFail is never
        // reached.
        handler.onFail(t.message!!)
    }
}
