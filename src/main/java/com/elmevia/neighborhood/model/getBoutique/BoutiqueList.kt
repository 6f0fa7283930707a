/*
 * One boutique item: beyond name, price and description it carries type, size and color. All nine
 * fields are nullable strings, so prices and sizes come as text and any key may be missing.
 */
package com.elmevia.neighborhood.model.getBoutique

import com.google.gson.annotations.SerializedName

class BoutiqueList {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("size")
    var size: String? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("subcategory")
    var subcategory: String? = null

}
