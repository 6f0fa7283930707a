/*
 * One yoga class with the same six fields as DanceList; timeSlots is one nullable string and price
 * is kept as text.
 */
package com.elmevia.neighborhood.model.getYoga

import com.google.gson.annotations.SerializedName

class YogaList {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("timeSlots")
    var timeSlots: String? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("subcategory")
    var subcategory: String? = null

}
