/*
 * Turns a vegetable-delete response into a DeleteVegetablesHandler callback: status 1 calls
 * onSuccess with the whole response, and any other status calls onFail with the server message.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.deleteVegetables.DeleteVegetablesResponse
import com.elmevia.neighborhood.web.handler.DeleteVegetablesHandler
import io.reactivex.functions.Consumer

class DeleteVegetablesSuccessConsumer(private val handler: DeleteVegetablesHandler) : Consumer<DeleteVegetablesResponse> {
    override fun accept(deleteVegetablesResponse: DeleteVegetablesResponse) {

        // Only the exact value 1 succeeds, so a response with status 0 or 200 goes to onFail.
        if (deleteVegetablesResponse.status == 1) {
            handler.onSuccess(deleteVegetablesResponse)
        } else {

            // A missing message is reported as an empty one.
            handler.onFail(deleteVegetablesResponse.message ?: "")
        }
    }
}
