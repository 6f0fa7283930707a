/*
 * Status and message of an add-toys reply, each null when missing.
 */
package com.elmevia.neighborhood.model.addToys

import com.google.gson.annotations.SerializedName

class AddToysResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
