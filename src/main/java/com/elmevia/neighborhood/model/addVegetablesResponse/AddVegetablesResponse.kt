/*
 * Status and message of an add-vegetables reply; an absent key stays null.
 */
package com.elmevia.neighborhood.model.addVegetablesResponse

import com.google.gson.annotations.SerializedName

class AddVegetablesResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
