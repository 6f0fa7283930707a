/*
 * Status, message and the tution entries; tutionList stays null, not empty, when the key is
 * absent.
 */
package com.elmevia.neighborhood.model.getTution

import com.google.gson.annotations.SerializedName

class GetTutionResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("tutionList")
    var tutionList: List<TutionList>? = null

}
