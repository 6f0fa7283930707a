/*
 * Callback contract for adding vegetables, with onFail inherited from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.addVegetablesResponse.AddVegetablesResponse

interface AddVegetablesHandler:BaseHandler {
    fun onSuccess(response: AddVegetablesResponse)
}
