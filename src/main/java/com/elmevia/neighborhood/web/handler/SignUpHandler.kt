/*
 * Callback contract that SignUpSuccess and SignUpError call to report the sign-up result.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.signUp.SignUpResponse

interface SignUpHandler:BaseHandler {
    fun onSuccess(response: SignUpResponse)
}
