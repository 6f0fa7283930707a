package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.GetDefaultCategoryhandler

import io.reactivex.functions.Consumer

class WebServicesGetSubCategoeries2(private val categoryhandler: GetDefaultCategoryhandler) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Expects a non-null message; a null one throws NullPointerException here.
        categoryhandler.onFail(t.message!!)
    }
}
