package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.deleteBakery.DeleteBakeryResponse
import com.elmevia.neighborhood.web.handler.DeleteBakeryHandler
import io.reactivex.functions.Consumer

class DeleteBakerySuccessConsumer(private val handler: DeleteBakeryHandler) : Consumer<DeleteBakeryResponse> {

    override fun accept(response: DeleteBakeryResponse?) {

        // Status 1 passes the response to onSuccess; other statuses pass its message (empty if
        // none) to onFail.
        when (response!!.status) {
            1 -> handler.onSuccess(response)
            else -> handler.onFail(response.message ?: "")
        }

    }

}
