/*
 * Callback contract that receives a GetFlowersResponse on success, with onFail inherited from
 * BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.getFlowers.GetFlowersResponse

interface GetFlowersHandler:BaseHandler{
    fun onSuccess(response: GetFlowersResponse)
}
