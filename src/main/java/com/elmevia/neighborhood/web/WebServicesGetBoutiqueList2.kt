package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetBoutiqueHandler
import io.reactivex.functions.Consumer

class WebServicesGetBoutiqueList2(private val handler: GetBoutiqueHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {

        // A Throwable with a null message throws NullPointerException here, so onFail is never
        // reached.
        handler.onFail(t.message!!)
    }
}
