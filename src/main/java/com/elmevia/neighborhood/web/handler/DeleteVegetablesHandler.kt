/*
 * Callback contract for deleting vegetables, with onFail inherited from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.deleteVegetables.DeleteVegetablesResponse

interface DeleteVegetablesHandler:BaseHandler {
    fun onSuccess(response: DeleteVegetablesResponse)
}
