/*
 * Status, message and the boutique items; boutiqueList stays null, not empty, when the key is
 * absent.
 */
package com.elmevia.neighborhood.model.getBoutique

import com.google.gson.annotations.SerializedName

class GetBoutiqueResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("boutiqueList")
    var boutiqueList: List<BoutiqueList>? = null

}
