/*
 * Passes a GetOrderStatusResponse to SetOrderStatusHandler: status 200 calls onSuccess, and any
 * other status calls onFail.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.getOrderStatus.GetOrderStatusResponse
import com.elmevia.neighborhood.web.handler.SetOrderStatusHandler
import io.reactivex.functions.Consumer

class DeleteProductSuccessConsumer(private val handler: SetOrderStatusHandler) : Consumer<GetOrderStatusResponse> {
    override fun accept(t: GetOrderStatusResponse) {

        // Success here is 200, not the 1 that the other delete consumers check.
        if (t.status == 200) {
            handler.onSuccess(t)

        } else {
            // The response and its message are dropped, so the handler gets only an empty string.
            handler.onFail("")
        }
    }
}
