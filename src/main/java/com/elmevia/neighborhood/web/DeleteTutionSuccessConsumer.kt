/*
 * Turns a tuition-delete response into a DeleteTutionHandler callback: status 1 calls onSuccess
 * with the whole response, and any other status calls onFail with the server message.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.deleteTution.DeleteTutionResponse
import com.elmevia.neighborhood.web.handler.DeleteTutionHandler
import io.reactivex.functions.Consumer

class DeleteTutionSuccessConsumer(private val handler: DeleteTutionHandler) : Consumer<DeleteTutionResponse> {
    override fun accept(deleteTutionResponse: DeleteTutionResponse) {

        // Only 1 counts as success; for example, a status of 0 takes the onFail branch.
        if (deleteTutionResponse.status == 1) {
            handler.onSuccess(deleteTutionResponse)
        } else {

            // A missing message is reported as an empty one.
            handler.onFail(deleteTutionResponse.message ?: "")
        }
    }
}
