/*
 * Sends an add-boutique response to exactly one handler callback, chosen by its status.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.addBoutique.AddBoutiqueResponse
import com.elmevia.neighborhood.web.handler.AddBoutiqueHandler
import io.reactivex.functions.Consumer

class AddBoutiqueSuccessConsumer(private val handler: AddBoutiqueHandler) : Consumer<AddBoutiqueResponse> {
    override fun accept(response: AddBoutiqueResponse?) {
        // A null response throws NullPointerException; status 1 calls onSuccess, and other
        // statuses call onFail with the message, empty when null.
        when (response!!.status) {
            1 -> handler.onSuccess(response)
            else -> handler.onFail(response.message ?: "")
        }
    }

}
