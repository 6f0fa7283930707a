package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.getYoga.GetYogaResponse
import com.elmevia.neighborhood.web.handler.GetYogaHandler

import io.reactivex.functions.Consumer

class GetYogaListSuccessConsumer(private val handler: GetYogaHandler) : Consumer<GetYogaResponse> {
    override fun accept(response: GetYogaResponse) {
        // Status 1 is success; any other value fails with response.message, empty when there is
        // none.
        if (response.status != 1)
            handler.onFail(response.message ?: "")
        else
           handler.onSuccess(response)
    }

}
