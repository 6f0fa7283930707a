package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.addDance.AddDanceResponse
import com.elmevia.neighborhood.web.handler.AddDanceHandler
import io.reactivex.functions.Consumer

class AddDanceSuccessConsumer(private val handler: AddDanceHandler): Consumer<AddDanceResponse> {

    override fun accept(response: AddDanceResponse?) {

        // Status 1 means success; otherwise onFail gets the message, empty when there is none.
        when (response!!.status) {
            1 -> handler.onSuccess(response)
            else -> handler.onFail(response.message ?: "")
        }

    }

}
