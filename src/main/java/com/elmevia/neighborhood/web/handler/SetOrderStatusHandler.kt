/*
 * Callback contract for setting order status, which receives a GetOrderStatusResponse on success.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.getOrderStatus.GetOrderStatusResponse

interface SetOrderStatusHandler:BaseHandler{
    fun onSuccess(response: GetOrderStatusResponse)
}
