/*
 * Status and message of an add-dance reply, each null when missing.
 */
package com.elmevia.neighborhood.model.addDance

import com.google.gson.annotations.SerializedName

class AddDanceResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
