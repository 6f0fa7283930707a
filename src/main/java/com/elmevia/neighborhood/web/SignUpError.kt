/*
 * Routes RxJava errors from the sign-up request into SignUpHandler's failure callback.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.SignUpHandler

import io.reactivex.functions.Consumer

class SignUpError(private val handler:SignUpHandler):Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // A null message falls back to toString(), so onFail never gets null.
        handler.onFail(t.message ?: t.toString())
    }

}
