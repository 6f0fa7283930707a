package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.addFlower.AddFlowerResponse
import com.elmevia.neighborhood.web.handler.AddFlowerHandler
import io.reactivex.functions.Consumer

class AddFlowersSuccessConsumer(private val handler: AddFlowerHandler) : Consumer<AddFlowerResponse> {
    override fun accept(response: AddFlowerResponse?) {
        // Any status except 1 forwards the response message to onFail, empty when there is none.
        when (response!!.status) {
            1 -> handler.onSuccess(response)
            else -> handler.onFail(response.message ?: "")
        }
    }

}
