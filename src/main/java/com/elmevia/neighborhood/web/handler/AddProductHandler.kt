/*
 * Callback contract for adding or updating products, with onFail inherited from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.addProduct.AddProductResponse

interface AddProductHandler:BaseHandler {
    fun onSuccess(response: AddProductResponse)
}
