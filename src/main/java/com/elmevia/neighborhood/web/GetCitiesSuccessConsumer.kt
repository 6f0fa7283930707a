/*
 * Passes a CityResponse to CitiesHandler: status 200 calls onSuccess, and any other status calls
 * onFail.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.cityResponse.CityResponse
import com.elmevia.neighborhood.web.handler.CitiesHandler
import io.reactivex.functions.Consumer

class GetCitiesSuccessConsumer(private val handler: CitiesHandler) : Consumer<CityResponse> {
    override fun accept(t: CityResponse) {

        // Success here is 200, not 1.
        if (t.status == 200) {
            handler.onSuccess(t)

        } else {
            // No server message is forwarded, only an empty string.
            handler.onFail("")
        }
    }
}
