/*
 * Status, message and the vegetable items; vegetablesList stays null, not empty, when its key is
 * absent.
 */
package com.elmevia.neighborhood.model.getVegetables

import com.google.gson.annotations.SerializedName

class GetVegetablesResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("vegetablesList")
    var vegetablesList: List<VegetablesList>? = null

}
