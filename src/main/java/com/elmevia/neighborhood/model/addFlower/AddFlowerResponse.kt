/*
 * Status and message of an add-flower reply, each null when missing.
 */
package com.elmevia.neighborhood.model.addFlower

import com.google.gson.annotations.SerializedName

class AddFlowerResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
