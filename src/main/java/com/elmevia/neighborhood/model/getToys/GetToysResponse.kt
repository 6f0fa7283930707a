/*
 * Status, message and the toy items; toysList stays null, not empty, when the key is absent.
 */
package com.elmevia.neighborhood.model.getToys

import com.google.gson.annotations.SerializedName

class GetToysResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("toysList")
    var toysList: List<ToysList>? = null

}
