/*
 * One city: name and id, both empty strings when their key is missing.
 */
package com.elmevia.neighborhood.model.cityResponse

import com.google.gson.annotations.SerializedName

class Result {

    @SerializedName("cityName")
    var cityName: String = ""

    @SerializedName("cityId")
    var cityId: String = ""

}
