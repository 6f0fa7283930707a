/*
 * Dispatches an add-tution response to its handler, with status 1 as the only success value.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.addTution.AddTutionResponse
import com.elmevia.neighborhood.web.handler.AddTutionHandler
import io.reactivex.functions.Consumer

class AddTutionSuccessConsumer(private val handler: AddTutionHandler) : Consumer<AddTutionResponse> {

    override fun accept(response: AddTutionResponse?) {
        // A null response throws NullPointerException; status 0, for example, sends the message,
        // or an empty string when it is null, to onFail.
        when (response!!.status) {
            1 -> handler.onSuccess(response)
            else -> handler.onFail(response.message ?: "")
        }
    }

}
