package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.addProduct.AddProductResponse
import com.elmevia.neighborhood.web.handler.AddProductHandler
import io.reactivex.functions.Consumer

class AddProductsBundleSuccessConsumer (private val handler: AddProductHandler): Consumer<AddProductResponse> {

    override fun accept(response: AddProductResponse?) {

        // A null response or a status other than 1 goes to onFail; a missing message goes empty.
        if (response != null && response.status == 1) {
            handler.onSuccess(response)
        } else {
            handler.onFail(response!!.message ?: "")
        }

    }

}
