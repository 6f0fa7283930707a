/*
 * Routes a boutique-list response to GetBoutiqueHandler: status 1 calls onSuccess with the whole
 * response, and any other status calls onFail with the server message.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.getBoutique.GetBoutiqueResponse
import com.elmevia.neighborhood.web.handler.GetBoutiqueHandler
import io.reactivex.functions.Consumer

class GetBoutiqueListSuccessConsumer(private val handler: GetBoutiqueHandler) : Consumer<GetBoutiqueResponse> {
    override fun accept(getBoutiqueResponse: GetBoutiqueResponse) {

        // Only the exact value 1 succeeds, so status 0 or 200 goes to onFail.
        if (getBoutiqueResponse.status == 1) {
            handler.onSuccess(getBoutiqueResponse)
        } else {

            // A missing message is reported as an empty one.
            handler.onFail(getBoutiqueResponse.message ?: "")
        }
    }
}
