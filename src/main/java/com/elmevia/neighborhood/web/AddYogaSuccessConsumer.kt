package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.addYoga.AddYogaResponse
import com.elmevia.neighborhood.web.handler.AddYogaHandler
import io.reactivex.functions.Consumer

class AddYogaSuccessConsumer (private val handler: AddYogaHandler) : Consumer<AddYogaResponse> {

    override fun accept(response: AddYogaResponse?) {

        // Status 1 succeeds; any other value forwards the response message (empty if none) to onFail.
        when (response!!.status) {
            1 -> handler.onSuccess(response)
            else -> handler.onFail(response.message ?: "")
        }

    }

}
