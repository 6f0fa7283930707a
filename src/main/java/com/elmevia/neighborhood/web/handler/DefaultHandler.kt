/*
 * Callback contract that takes a DefaultResponse through onSuucess, plus onFail from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.DefaultResponse

interface DefaultHandler:BaseHandler {
    fun onSuucess(response: DefaultResponse)
}
