/*
 * Callback contract that receives a GetOrdersResponse on success, with onFail inherited from
 * BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.getOrders.GetOrdersResponse

interface GetOrdersHandler:BaseHandler {
    fun onSuccess(response: GetOrdersResponse)
}
