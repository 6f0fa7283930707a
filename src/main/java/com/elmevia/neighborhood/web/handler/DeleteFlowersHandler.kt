/*
 * Callback contract for deleting flowers, with onFail inherited from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.deleteFlowers.DeleteFlowersResponse

interface DeleteFlowersHandler:BaseHandler{
    fun onSuccess(response: DeleteFlowersResponse)
}
