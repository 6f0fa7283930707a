/*
 * Callback contract that receives a GetTutionResponse on success, with onFail inherited from
 * BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.getTution.GetTutionResponse

interface GetTutionHandler:BaseHandler {
    fun onSuccess(response: GetTutionResponse)
}
