/*
 * Callback contract for deleting a yoga entry, with onFail inherited from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.deleteYoga.DeleteYogaResponse

interface DeleteYogaHandler:BaseHandler {
    fun onSuccess(response: DeleteYogaResponse)
}
