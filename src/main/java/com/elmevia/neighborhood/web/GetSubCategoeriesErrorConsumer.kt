package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetDefaultCategoryhandler

import io.reactivex.functions.Consumer

class GetSubCategoeriesErrorConsumer(private val categoryhandler: GetDefaultCategoryhandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // A Throwable without a message reaches onFail as its class name.
        categoryhandler.onFail(t.message ?: t.toString())
    }
}
