/*
 * Passes a GetOrdersResponse to GetOrdersHandler: status 200 calls onSuccess.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.getOrders.GetOrdersResponse
import com.elmevia.neighborhood.web.handler.GetOrdersHandler

import io.reactivex.functions.Consumer

class GetOrdersSuccessConsumer(private val handler: GetOrdersHandler) : Consumer<GetOrdersResponse> {
    override fun accept(response: GetOrdersResponse) {
        // Any status other than 200 calls onFail with the fixed text "No New Order Found", so the
        // server message is not shown.
        if (response.status == 200)
            handler.onSuccess(response)
        else
           handler.onFail("No New Order Found")
    }

}
