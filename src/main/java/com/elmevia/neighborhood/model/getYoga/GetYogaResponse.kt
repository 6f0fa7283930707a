/*
 * Status, message and the yoga classes; yogaList stays null, not empty, when the key is absent.
 */
package com.elmevia.neighborhood.model.getYoga

import com.google.gson.annotations.SerializedName

class GetYogaResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("yogaList")
    var yogaList: List<YogaList>? = null

}
