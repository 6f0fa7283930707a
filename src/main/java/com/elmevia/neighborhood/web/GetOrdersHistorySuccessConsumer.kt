/*
 * Passes an order-history response to GetOrderHistoryHandler: status 200 calls onSuccess.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.getOrdersHistory.GetOrdersHistory
import com.elmevia.neighborhood.web.handler.GetOrderHistoryHandler

import io.reactivex.functions.Consumer

class GetOrdersHistorySuccessConsumer(private val handler: GetOrderHistoryHandler) : Consumer<GetOrdersHistory> {
    override fun accept(response: GetOrdersHistory) {
        // Any other status calls onFail with the fixed text "No New Order Found" instead of a
        // server message.
        if (response.status == 200)
            handler.onSuccess(response)
        else
           handler.onFail("No New Order Found")
    }

}
