/*
 * Body Gson writes for one product: every field is a nullable string under the JSON key shown, so
 * price and user_id travel as text, and Gson leaves out any field that is null by default.
 */
package com.elmevia.neighborhood.model.addProductsNew

import com.google.gson.annotations.SerializedName

class AddProductApiRequest {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("catId")
    var catId: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("subcatname")
    var subcatname: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("user_id")
    var user_id: String? = null

}
