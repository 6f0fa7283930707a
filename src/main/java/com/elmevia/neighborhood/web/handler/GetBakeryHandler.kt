/*
 * Callback contract that receives a GetBakeryResponse on success, with onFail inherited from
 * BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.getBakery.GetBakeryResponse

interface GetBakeryHandler:BaseHandler {
    fun onSuccess(response:GetBakeryResponse)
}
