/*
 * Routes a dance-list response to GetDanceHandler: status 1 calls onSuccess with the whole
 * response, and any other status calls onFail with the server message.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.getDance.GetDanceResponse
import com.elmevia.neighborhood.web.handler.GetDanceHandler
import io.reactivex.functions.Consumer

class GetDanceListSuccessConsumer(private val handler: GetDanceHandler) : Consumer<GetDanceResponse> {
    override fun accept(getDanceResponse: GetDanceResponse) {

        // Only the exact value 1 succeeds; status 0 goes to onFail.
        if (getDanceResponse.status == 1) {
            handler.onSuccess(getDanceResponse)
        } else {

            // A missing message is reported as an empty one.
            handler.onFail(getDanceResponse.message ?: "")
        }
    }
}
