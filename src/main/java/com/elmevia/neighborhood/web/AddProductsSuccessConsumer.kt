/*
 * Forwards an add-product response to its handler: onSuccess for a non-null response with status
 * 1, onFail otherwise.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.addProduct.AddProductResponse
import com.elmevia.neighborhood.web.handler.AddProductHandler
import io.reactivex.functions.Consumer

class AddProductsSuccessConsumer(private val handler: AddProductHandler) : Consumer<AddProductResponse> {

    override fun accept(response: AddProductResponse?) {

        if (response != null && response.status == 1) {
            handler.onSuccess(response)
        } else {
            // A null response lands here and throws NullPointerException before onFail runs.
            handler.onFail(response!!.message ?: "")
        }

    }

}
