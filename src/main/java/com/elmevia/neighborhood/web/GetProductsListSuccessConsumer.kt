package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.getProductsList.GetProductsResponse
import com.elmevia.neighborhood.web.handler.GetProductsHandler

import io.reactivex.functions.Consumer

class GetProductsListSuccessConsumer(private val handler: GetProductsHandler) : Consumer<GetProductsResponse> {
    override fun accept(response: GetProductsResponse) {
        // Any status other than 1 fails with the server message, empty when there is none.
        if (response.status != 1)
            handler.onFail(response.message ?: "")
        else
           handler.onSuccess(response)
    }

}
