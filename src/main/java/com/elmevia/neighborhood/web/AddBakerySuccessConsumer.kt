/*
 * Passes an add-bakery response to the handler given at construction: status 1 reaches onSuccess,
 * and any other status reaches onFail with the response's message.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.addBakery.AddBakeryResponse
import com.elmevia.neighborhood.web.handler.AddBakeryHandler
import io.reactivex.functions.Consumer

class AddBakerySuccessConsumer(private val handler: AddBakeryHandler) : Consumer<AddBakeryResponse> {

    override fun accept(response: AddBakeryResponse?) {
        // Only status 1 counts as success; a null response throws NullPointerException.
        when (response!!.status) {
            // The whole response object is handed over, not just its message.
            1 -> handler.onSuccess(response)
            else -> handler.onFail(response.message ?: "")
        }
    }

}
