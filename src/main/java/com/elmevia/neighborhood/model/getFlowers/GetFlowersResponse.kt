/*
 * Gson fills these nullable fields from the JSON keys status, message and flowersList of a
 * flowers-list reply.
 */
package com.elmevia.neighborhood.model.getFlowers

import com.google.gson.annotations.SerializedName

class GetFlowersResponse {


    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("flowersList")
    var flowersList: List<FlowersList>? = null


}
