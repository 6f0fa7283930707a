/*
 * Gson reads an add-bakery reply into nullable status and message fields.
 */
package com.elmevia.neighborhood.model.addBakery

import com.google.gson.annotations.SerializedName

class AddBakeryResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
