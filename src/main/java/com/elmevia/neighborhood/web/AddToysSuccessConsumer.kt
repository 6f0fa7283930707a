/*
 * Reports an add-toys response to its handler by status: 1 calls onSuccess with the response, and
 * any other value calls onFail.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.addToys.AddToysResponse
import com.elmevia.neighborhood.web.handler.AddToysHandler
import io.reactivex.functions.Consumer

class AddToysSuccessConsumer (private val handler: AddToysHandler) : Consumer<AddToysResponse> {
    override fun accept(response: AddToysResponse?) {

        // A null response throws NullPointerException; a null message becomes empty.
        when (response!!.status) {
            1 -> handler.onSuccess(response)
            else -> handler.onFail(response.message ?: "")
        }

    }

}
