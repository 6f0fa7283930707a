/*
 * Status and message Gson reads from a delete-dance reply; absent keys stay null.
 */
package com.elmevia.neighborhood.model.deleteDance

import com.google.gson.annotations.SerializedName

class DeleteDanceResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
