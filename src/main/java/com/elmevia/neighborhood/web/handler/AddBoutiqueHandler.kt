/*
 * Callback contract for adding a boutique: onSuccess takes the response, and onFail comes from
 * BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.addBoutique.AddBoutiqueResponse

interface AddBoutiqueHandler:BaseHandler {
    fun onSuccess(response: AddBoutiqueResponse)
}
