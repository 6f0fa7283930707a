/*
 * Callback contract for deleting a dance entry, with onFail inherited from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.deleteDance.DeleteDanceResponse

interface DeleteDanceHandler:BaseHandler {
    fun onSuccess(response: DeleteDanceResponse)
}
