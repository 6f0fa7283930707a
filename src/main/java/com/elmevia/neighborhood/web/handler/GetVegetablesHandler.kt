/*
 * Callback contract that receives a GetVegetablesResponse on success, with onFail inherited from
 * BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.getVegetables.GetVegetablesResponse

interface GetVegetablesHandler:BaseHandler {
    fun onSuccess(response: GetVegetablesResponse)
}
