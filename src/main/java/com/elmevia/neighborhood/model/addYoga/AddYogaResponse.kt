/*
 * Status and message of an add-yoga reply, each null when missing.
 */
package com.elmevia.neighborhood.model.addYoga

import com.google.gson.annotations.SerializedName

class AddYogaResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
