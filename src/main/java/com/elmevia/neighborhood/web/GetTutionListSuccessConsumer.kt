package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.getTution.GetTutionResponse
import com.elmevia.neighborhood.web.handler.GetTutionHandler

import io.reactivex.functions.Consumer

class GetTutionListSuccessConsumer(private val handler: GetTutionHandler) : Consumer<GetTutionResponse> {
    override fun accept(response: GetTutionResponse) {
        // Status 1 is success; any other value fails with response.message, empty when there is
        // none.
        if (response.status != 1)
            handler.onFail(response.message ?: "")
        else
           handler.onSuccess(response)
    }

}
