package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.addVegetablesResponse.AddVegetablesResponse
import com.elmevia.neighborhood.web.handler.AddVegetablesHandler
import io.reactivex.functions.Consumer

class AddVegetablesSuccessConsumer(private val handler: AddVegetablesHandler) : Consumer<AddVegetablesResponse> {
    override fun accept(response: AddVegetablesResponse?) {

        // Non-1 statuses call onFail with the response message, empty when there is none.
        when (response!!.status) {
            1 -> handler.onSuccess(response)
            else -> handler.onFail(response.message ?: "")
        }

    }

}
