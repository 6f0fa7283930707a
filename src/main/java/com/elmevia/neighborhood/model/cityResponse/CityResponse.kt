/*
 * Status plus a list of city Result entries; result stays null when absent.
 */
package com.elmevia.neighborhood.model.cityResponse

import com.google.gson.annotations.SerializedName

class CityResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("result")
    var result: List<Result>? = null

}
