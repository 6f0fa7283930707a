/*
 * One vegetable item as six nullable strings, the same shape as FlowersList and ToysList; price is
 * text and needs parsing before arithmetic.
 */
package com.elmevia.neighborhood.model.getVegetables

import com.google.gson.annotations.SerializedName

class VegetablesList {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("subcategory")
    var subcategory: String? = null

}
