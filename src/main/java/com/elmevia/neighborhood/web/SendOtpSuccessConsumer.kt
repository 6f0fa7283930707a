package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.sendOtp.SendOtpResponse
import com.elmevia.neighborhood.web.handler.SendOtpHandler

import io.reactivex.functions.Consumer

class SendOtpSuccessConsumer(private val handler: SendOtpHandler) : Consumer<SendOtpResponse> {
    override fun accept(response: SendOtpResponse) {
        // Status 1 is success; any other value fails with response.message, empty when there is
        // none.
        if (response.status != 1)
            handler.onFail(response.message ?: "")
        else
           handler.onSuccess(response)
    }

}
