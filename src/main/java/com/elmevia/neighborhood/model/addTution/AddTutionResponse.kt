/*
 * Status and message of an add-tution reply, each null when missing.
 */
package com.elmevia.neighborhood.model.addTution

import com.google.gson.annotations.SerializedName

class AddTutionResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
