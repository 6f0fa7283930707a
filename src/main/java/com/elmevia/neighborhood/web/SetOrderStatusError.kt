/*
 * Routes RxJava errors from the order status request into SetOrderStatusHandler's failure
 * callback.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.SetOrderStatusHandler

import io.reactivex.functions.Consumer

class SetOrderStatusError(private val handler: SetOrderStatusHandler):Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // A null message falls back to toString(), so onFail never gets null.
        handler.onFail(t.message ?: t.toString())
    }

}
