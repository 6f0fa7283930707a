/*
 * Callback contract that receives a SendOtpResponse on success, with onFail inherited from
 * BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.sendOtp.SendOtpResponse

interface SendOtpHandler:BaseHandler {
    fun onSuccess(response: SendOtpResponse)
}
