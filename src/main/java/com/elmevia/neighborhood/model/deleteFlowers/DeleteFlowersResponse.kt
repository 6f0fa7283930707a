/*
 * Status and message Gson reads from a delete-flowers reply; absent keys stay null.
 */
package com.elmevia.neighborhood.model.deleteFlowers

import com.google.gson.annotations.SerializedName

class DeleteFlowersResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
