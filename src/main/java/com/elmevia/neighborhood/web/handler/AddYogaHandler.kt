/*
 * Callback contract for adding a yoga entry, with onFail inherited from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.addYoga.AddYogaResponse

interface AddYogaHandler:BaseHandler {
    fun onSuccess(response: AddYogaResponse)
}
