/*
 * Status and message Gson reads from a delete-vegetables reply; absent keys stay null.
 */
package com.elmevia.neighborhood.model.deleteVegetables

import com.google.gson.annotations.SerializedName

class DeleteVegetablesResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
