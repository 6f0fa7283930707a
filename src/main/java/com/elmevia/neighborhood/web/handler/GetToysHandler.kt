/*
 * Callback contract that receives a GetToysResponse on success, with onFail inherited from
 * BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.getToys.GetToysResponse

interface GetToysHandler:BaseHandler {
    fun onSuccess(response: GetToysResponse)
}
