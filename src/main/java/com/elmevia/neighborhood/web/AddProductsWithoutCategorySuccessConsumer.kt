/*
 * Sends an add-product response to AddProductHandler: status 1 calls onSuccess with the whole
 * response, and any other status calls onFail.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.addProduct.AddProductResponse
import com.elmevia.neighborhood.web.handler.AddProductHandler
import io.reactivex.functions.Consumer

class AddProductsWithoutCategorySuccessConsumer(private val handler: AddProductHandler): Consumer<AddProductResponse> {

    override fun accept(response: AddProductResponse?) {

        if (response != null && response.status == 1) {
            handler.onSuccess(response)
        } else {
            // When the server gives no message, onFail gets an empty string.
            handler.onFail(response!!.message ?: "")
        }

    }

}
