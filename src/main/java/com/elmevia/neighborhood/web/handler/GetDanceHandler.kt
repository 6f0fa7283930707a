/*
 * Callback contract that receives a GetDanceResponse on success, with onFail inherited from
 * BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.getDance.GetDanceResponse

interface GetDanceHandler:BaseHandler {
    fun onSuccess(response: GetDanceResponse)
}
