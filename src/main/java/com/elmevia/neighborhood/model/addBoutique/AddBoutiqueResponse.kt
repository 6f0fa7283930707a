/*
 * Status and message of an add-boutique reply; an absent key stays null.
 */
package com.elmevia.neighborhood.model.addBoutique

import com.google.gson.annotations.SerializedName

class AddBoutiqueResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
