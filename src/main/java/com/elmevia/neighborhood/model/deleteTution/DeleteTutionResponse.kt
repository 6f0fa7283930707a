/*
 * Status and message Gson reads from a delete-tution reply; absent keys stay null.
 */
package com.elmevia.neighborhood.model.deleteTution

import com.google.gson.annotations.SerializedName

class DeleteTutionResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
