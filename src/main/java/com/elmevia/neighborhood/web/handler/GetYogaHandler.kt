/*
 * Callback contract that receives a GetYogaResponse on success, with onFail inherited from
 * BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.getYoga.GetYogaResponse

interface GetYogaHandler:BaseHandler {
    fun onSuccess(response: GetYogaResponse)
}
