package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.SetOrderStatusHandler

import io.reactivex.functions.Consumer

class WebServicesReadyforpickup2(private val handler: SetOrderStatusHandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Expects a non-null message; a null one throws NullPointerException here.
        handler.onFail(t.message!!)
    }
}
