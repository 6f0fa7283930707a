/*
 * Callback contract that SendOtpResetSuccess and SendOtpResetError call to report the reset
 * result.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.SendOtpResetResponse

interface SendOtpResetHandler:BaseHandler {
    fun onSuccess(response: SendOtpResetResponse)
}
