/*
 * Status, message and the bakery items; bakeryList stays null, not empty, when the key is absent.
 */
package com.elmevia.neighborhood.model.getBakery

import com.google.gson.annotations.SerializedName

class GetBakeryResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("bakeryList")
    var bakeryList: List<BakeryList>? = null

}
