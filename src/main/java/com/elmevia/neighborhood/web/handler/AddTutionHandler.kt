/*
 * Callback contract for adding a tution entry, with onFail inherited from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.addTution.AddTutionResponse

interface AddTutionHandler:BaseHandler {
    fun onSuccess(response: AddTutionResponse)
}
