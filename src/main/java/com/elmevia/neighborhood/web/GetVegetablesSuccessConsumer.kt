package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.getVegetables.GetVegetablesResponse
import com.elmevia.neighborhood.web.handler.GetVegetablesHandler

import io.reactivex.functions.Consumer

class GetVegetablesSuccessConsumer(private val handler: GetVegetablesHandler) : Consumer<GetVegetablesResponse> {
    override fun accept(response: GetVegetablesResponse) {
        // Only status 1 succeeds; other values forward response.message, empty when there is none.
        if (response.status != 1)
            handler.onFail(response.message ?: "")
        else
           handler.onSuccess(response)
    }

}
