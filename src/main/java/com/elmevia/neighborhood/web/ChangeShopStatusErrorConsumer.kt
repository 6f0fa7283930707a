package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.web.handler.UpdateProfileHandler
import io.reactivex.functions.Consumer

class ChangeShopStatusErrorConsumer(private val handler: UpdateProfileHandler): Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        // A null throwable or message throws NullPointerException, so onFail is skipped.
        handler.onFail(t!!.message!!)
    }

}
