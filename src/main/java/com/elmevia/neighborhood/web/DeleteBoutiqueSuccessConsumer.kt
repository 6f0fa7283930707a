/*
 * Delivers a delete-boutique response to its handler as exactly one callback, chosen by status.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.deleteBoutique.DeleteBoutiqueResponse
import com.elmevia.neighborhood.web.handler.DeleteBoutiqueHandler
import io.reactivex.functions.Consumer

class DeleteBoutiqueSuccessConsumer(private val handler: DeleteBoutiqueHandler) : Consumer<DeleteBoutiqueResponse>  {

    override fun accept(response: DeleteBoutiqueResponse?) {
        // Only status 1 succeeds; a null response throws NullPointerException.
        when (response!!.status) {
            // A status of 0, or any other value but 1, skips this branch and sends the message,
            // empty if null, to onFail.
            1 -> handler.onSuccess(response)
            else -> handler.onFail(response.message ?: "")
        }
    }

}
