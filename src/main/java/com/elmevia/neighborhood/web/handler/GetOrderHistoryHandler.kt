/*
 * Callback contract that receives a GetOrdersHistory on success, with onFail inherited from
 * BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.getOrdersHistory.GetOrdersHistory

interface GetOrderHistoryHandler:BaseHandler {
    fun onSuccess(response: GetOrdersHistory)
}
