/*
 * Turns a yoga-delete response into a DeleteYogaHandler callback: status 1 calls onSuccess with
 * the whole response, and any other status calls onFail with the server message.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.deleteYoga.DeleteYogaResponse
import com.elmevia.neighborhood.web.handler.DeleteYogaHandler
import io.reactivex.functions.Consumer

class DeleteYogaSuccessConsumer(private val handler: DeleteYogaHandler) : Consumer<DeleteYogaResponse> {
    override fun accept(deleteYogaResponse: DeleteYogaResponse) {

        // Only 1 counts as success, so status 0 or 200 takes the onFail branch.
        if (deleteYogaResponse.status == 1) {
            handler.onSuccess(deleteYogaResponse)
        } else {

            // A missing message is reported as an empty one.
            handler.onFail(deleteYogaResponse.message ?: "")
        }
    }
}
