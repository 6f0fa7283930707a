/*
 * Callback contract for deleting a tution entry, with onFail inherited from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.deleteTution.DeleteTutionResponse

interface DeleteTutionHandler:BaseHandler {
    fun onSuccess(response: DeleteTutionResponse)
}
