/*
 * Routes RxJava errors from the product update into AddProductHandler's failure callback.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.AddProductHandler

import io.reactivex.functions.Consumer

class UpdateProductsError(private val handler:AddProductHandler):Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // A null message falls back to toString(), so onFail never gets null.
        handler.onFail(t.message ?: t.toString())
    }

}
