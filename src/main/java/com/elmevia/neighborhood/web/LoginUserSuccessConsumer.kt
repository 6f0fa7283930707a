package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.login.LoginResponse
import com.elmevia.neighborhood.web.handler.LoginHandler

import io.reactivex.functions.Consumer

class LoginUserSuccessConsumer(private val handler: LoginHandler) : Consumer<LoginResponse> {
    override fun accept(response: LoginResponse) {
        // Status 1 means success; any other value fails with the server message, empty if none.
        if (response.status != 1)
            handler.onFail(response.message ?: "")
        else
           handler.onSuccess(response)
    }

}
