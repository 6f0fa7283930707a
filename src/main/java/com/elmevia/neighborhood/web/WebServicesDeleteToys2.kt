package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.DeleteToysHandler
import io.reactivex.functions.Consumer

class WebServicesDeleteToys2(private val handler: DeleteToysHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {

        // A Throwable with a null message throws NullPointerException here, so onFail is never
        // reached.
        handler.onFail(t.message!!)
    }
}
