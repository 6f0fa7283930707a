/*
 * Status, message and the dance classes; danceList stays null, not empty, when the key is absent.
 */
package com.elmevia.neighborhood.model.getDance

import com.google.gson.annotations.SerializedName

class GetDanceResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("danceList")
    var danceList: List<DanceList>? = null

}
