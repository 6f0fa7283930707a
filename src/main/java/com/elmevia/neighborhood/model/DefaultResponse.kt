/*
 * Gson maps a reply's status and message keys into these nullable fields.
 */
package com.elmevia.neighborhood.model

import com.google.gson.annotations.SerializedName

class DefaultResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
