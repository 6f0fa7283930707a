/*
 * Status and message Gson reads from a delete-boutique reply; absent keys stay null.
 */
package com.elmevia.neighborhood.model.deleteBoutique

import com.google.gson.annotations.SerializedName

class DeleteBoutiqueResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
