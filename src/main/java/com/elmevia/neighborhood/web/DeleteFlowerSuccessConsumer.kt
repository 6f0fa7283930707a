/*
 * Turns a flower-delete response into a DeleteFlowersHandler callback: status 1 calls onSuccess
 * with the whole response, and any other status calls onFail with the server message.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.deleteFlowers.DeleteFlowersResponse
import com.elmevia.neighborhood.web.handler.DeleteFlowersHandler
import io.reactivex.functions.Consumer

class DeleteFlowerSuccessConsumer(private val handler: DeleteFlowersHandler) : Consumer<DeleteFlowersResponse> {
    override fun accept(deleteFlowersResponse: DeleteFlowersResponse) {

        // Only 1 counts as success here; for example, status 0 takes the onFail branch.
        if (deleteFlowersResponse.status == 1) {
            handler.onSuccess(deleteFlowersResponse)
        } else {

            // A missing message is reported as an empty one.
            handler.onFail(deleteFlowersResponse.message ?: "")
        }
    }
}
