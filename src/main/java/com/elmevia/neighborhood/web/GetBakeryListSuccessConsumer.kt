/*
 * Routes a bakery-list response to GetBakeryHandler: status 1 calls onSuccess with the whole
 * response, and any other status calls onFail with the server message.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.getBakery.GetBakeryResponse
import com.elmevia.neighborhood.web.handler.GetBakeryHandler
import io.reactivex.functions.Consumer

class GetBakeryListSuccessConsumer(private val handler: GetBakeryHandler) : Consumer<GetBakeryResponse> {
    override fun accept(getBakeryResponse: GetBakeryResponse) {

        // Only the exact value 1 succeeds; status 0 goes to onFail.
        if (getBakeryResponse.status == 1) {
            handler.onSuccess(getBakeryResponse)
        } else {

            // A missing message is reported as an empty one.
            handler.onFail(getBakeryResponse.message ?: "")
        }
    }
}
