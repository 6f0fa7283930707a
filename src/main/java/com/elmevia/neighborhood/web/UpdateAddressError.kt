/*
 * Routes RxJava errors from the address update into the shared UpdateProfileHandler failure
 * callback.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.UpdateProfileHandler

import io.reactivex.functions.Consumer

class UpdateAddressError(private val handler:UpdateProfileHandler):Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // A null message falls back to toString(), so onFail never gets null.
        handler.onFail(t.message ?: t.toString())
    }

}
