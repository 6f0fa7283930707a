/*
 * Callback contract for adding a dance entry, with onFail inherited from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.addDance.AddDanceResponse

interface AddDanceHandler:BaseHandler {
    fun onSuccess(response: AddDanceResponse)
}
