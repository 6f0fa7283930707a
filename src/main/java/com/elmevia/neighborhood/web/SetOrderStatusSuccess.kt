/*
 * Checks a GetOrderStatusResponse and calls SetOrderStatusHandler; in this file the success code
 * is 200, not 1.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.getOrderStatus.GetOrderStatusResponse
import com.elmevia.neighborhood.web.handler.SetOrderStatusHandler

import io.reactivex.functions.Consumer

class SetOrderStatusSuccess(private val handler:SetOrderStatusHandler ) : Consumer<GetOrderStatusResponse>{
    override fun accept(response: GetOrderStatusResponse) {
        // For example, status 200 reaches onSuccess, while 1 or 500 calls onFail with an empty
        // string.
        if (200==response.status){
            handler.onSuccess(response)
        }else{
            handler.onFail("")
        }
    }

}
