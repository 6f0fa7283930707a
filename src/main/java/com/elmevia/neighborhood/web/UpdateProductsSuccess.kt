/*
 * Reports a product update result through AddProductHandler, so adding and updating products share
 * one callback interface.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.addProduct.AddProductResponse
import com.elmevia.neighborhood.web.handler.AddProductHandler

import io.reactivex.functions.Consumer

class UpdateProductsSuccess(private val handler:AddProductHandler):Consumer<AddProductResponse> {
    override fun accept(response: AddProductResponse) {
        // Status 1 is success; otherwise the message, or an empty string when it is null, goes to
        // onFail.
        if (response.status == 1){
            handler.onSuccess(response)

        }else{
            handler.onFail(response.message ?: "")
        }
    }

}
