/*
 * Status and message Gson reads from a delete-bakery reply; absent keys stay null.
 */
package com.elmevia.neighborhood.model.deleteBakery

import com.google.gson.annotations.SerializedName

class DeleteBakeryResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
