/*
 * Turns a toy-delete response into a DeleteToysHandler callback: status 1 calls onSuccess with the
 * whole response, and any other status calls onFail with the server message.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.deleteToys.DeleteToysResponse
import com.elmevia.neighborhood.web.handler.DeleteToysHandler
import io.reactivex.functions.Consumer

class DeleteToysSuccessConsumer(private val handler: DeleteToysHandler) : Consumer<DeleteToysResponse> {
    override fun accept(deleteToysResponse: DeleteToysResponse) {

        // Only the exact value 1 succeeds, so status 0 or 200 goes to onFail.
        if (deleteToysResponse.status == 1) {
            handler.onSuccess(deleteToysResponse)
        } else {

            // A missing message is reported as an empty one.
            handler.onFail(deleteToysResponse.message ?: "")
        }
    }
}
