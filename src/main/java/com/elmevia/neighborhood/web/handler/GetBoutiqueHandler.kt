/*
 * Callback contract that receives a GetBoutiqueResponse on success, with onFail inherited from
 * BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.getBoutique.GetBoutiqueResponse

interface GetBoutiqueHandler:BaseHandler {
    fun onSuccess(response: GetBoutiqueResponse)
}
