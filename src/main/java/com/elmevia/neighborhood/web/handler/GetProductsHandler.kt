/*
 * Callback contract that receives a GetProductsResponse on success, with onFail inherited from
 * BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.getProductsList.GetProductsResponse

interface GetProductsHandler:BaseHandler {
    fun onSuccess(response: GetProductsResponse)
}
