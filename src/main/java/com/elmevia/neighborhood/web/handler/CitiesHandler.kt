/*
 * Callback contract that receives a CityResponse on success and a string through BaseHandler's
 * onFail.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.cityResponse.CityResponse

interface CitiesHandler:BaseHandler {
    fun onSuccess(response: CityResponse)
}
