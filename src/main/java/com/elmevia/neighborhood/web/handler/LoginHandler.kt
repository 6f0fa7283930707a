/*
 * Callback contract that receives a LoginResponse on success, with onFail inherited from
 * BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.login.LoginResponse

interface LoginHandler:BaseHandler {
    fun onSuccess(response: LoginResponse)
}
