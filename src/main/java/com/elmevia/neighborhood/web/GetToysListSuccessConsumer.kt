package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.getToys.GetToysResponse
import com.elmevia.neighborhood.web.handler.GetToysHandler

import io.reactivex.functions.Consumer

class GetToysListSuccessConsumer(private val handler: GetToysHandler) : Consumer<GetToysResponse> {
    override fun accept(response: GetToysResponse) {
        // Status 1 is success; any other value fails with response.message, empty when there is
        // none.
        if (response.status != 1)
            handler.onFail(response.message ?: "")
        else
           handler.onSuccess(response)
    }

}
