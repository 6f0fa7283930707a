/*
 * Routes a flower-list response to GetFlowersHandler: status 1 calls onSuccess with the whole
 * response, and any other status calls onFail with the server message.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.getFlowers.GetFlowersResponse
import com.elmevia.neighborhood.web.handler.GetFlowersHandler
import io.reactivex.functions.Consumer

class GetFlowersSuccessConsumer(private val handler: GetFlowersHandler) : Consumer<GetFlowersResponse> {
    override fun accept(getFlowersResponse: GetFlowersResponse) {

        // Only the exact value 1 succeeds, so status 0 or 200 goes to onFail.
        if (getFlowersResponse.status == 1) {

            handler.onSuccess(getFlowersResponse)
        } else {

            // A missing message is reported as an empty one.
            handler.onFail(getFlowersResponse.message ?: "")
        }
    }
}
