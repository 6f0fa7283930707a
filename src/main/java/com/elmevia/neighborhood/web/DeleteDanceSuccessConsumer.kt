/*
 * Turns a dance-delete response into a DeleteDanceHandler callback: status 1 calls onSuccess with
 * the whole response, and any other status calls onFail with its message.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.deleteDance.DeleteDanceResponse
import com.elmevia.neighborhood.web.handler.DeleteDanceHandler
import io.reactivex.functions.Consumer

class DeleteDanceSuccessConsumer(private val handler: DeleteDanceHandler) : Consumer<DeleteDanceResponse> {
    override fun accept(deleteDanceResponse: DeleteDanceResponse) {

        // Only the exact value 1 succeeds, so a status of 0 or 200 goes to onFail.
        if (deleteDanceResponse.status == 1) {
            handler.onSuccess(deleteDanceResponse)
        } else {

            // A missing message is reported as an empty one.
            handler.onFail(deleteDanceResponse.message ?: "")
        }
    }
}
