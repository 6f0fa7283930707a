/*
 * Callback contract for adding a bakery: onSuccess takes the response, and onFail comes from
 * BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.addBakery.AddBakeryResponse

interface AddBakeryHandler:BaseHandler {
    fun onSuccess(response: AddBakeryResponse)
}
