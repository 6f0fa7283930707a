/*
 * Callback contract for adding toys, with onFail inherited from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.addToys.AddToysResponse

interface AddToysHandler:BaseHandler {
    fun onSuccess(response: AddToysResponse)
}
