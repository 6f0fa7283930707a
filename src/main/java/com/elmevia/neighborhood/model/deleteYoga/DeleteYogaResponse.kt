/*
 * Status and message Gson reads from a delete-yoga reply; absent keys stay null.
 */
package com.elmevia.neighborhood.model.deleteYoga

import com.google.gson.annotations.SerializedName

class DeleteYogaResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
