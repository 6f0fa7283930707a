/*
 * Routes an order-status answer to the handler: onSuccess when its status is 1, otherwise onFail
 * with an empty string.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.getOrderStatus.GetOrderStatusResponse
import com.elmevia.neighborhood.web.handler.SetOrderStatusHandler

import io.reactivex.functions.Consumer

class RejectOrderSuccessConsumer(private val handler: SetOrderStatusHandler) : Consumer<GetOrderStatusResponse> {
    override fun accept(response: GetOrderStatusResponse) {
        // Any other status, such as 0, is a failure.
        if (response.status==1)
            handler.onSuccess(response)
        else
           handler.onFail("")
    }

}
