/*
 * Callback contract for deleting a bakery, with onFail inherited from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.deleteBakery.DeleteBakeryResponse

interface DeleteBakeryHandler:BaseHandler {
    fun onSuccess(response: DeleteBakeryResponse)
}
