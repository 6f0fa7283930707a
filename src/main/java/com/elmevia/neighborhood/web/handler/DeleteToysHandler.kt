/*
 * Callback contract for deleting toys, with onFail inherited from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.deleteToys.DeleteToysResponse

interface DeleteToysHandler:BaseHandler {
    fun onSuccess(response: DeleteToysResponse)
}
