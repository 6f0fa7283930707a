/*
 * Callback contract for adding flowers, with onFail inherited from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.addFlower.AddFlowerResponse

interface AddFlowerHandler:BaseHandler {
    fun onSuccess(response: AddFlowerResponse)
}
