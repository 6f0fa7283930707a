/*
 * Callback contract for deleting a boutique, with onFail inherited from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.deleteBoutique.DeleteBoutiqueResponse

interface DeleteBoutiqueHandler:BaseHandler{
    fun onSuccess(response: DeleteBoutiqueResponse)
}
