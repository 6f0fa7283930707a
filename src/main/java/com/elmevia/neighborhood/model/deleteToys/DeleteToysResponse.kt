/*
 * Status and message Gson reads from a delete-toys reply; absent keys stay null.
 */
package com.elmevia.neighborhood.model.deleteToys

import com.google.gson.annotations.SerializedName

class DeleteToysResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
