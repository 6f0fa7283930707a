/*
 * Status, message and the product list; productList stays null, not empty, when the key is absent.
 */
package com.elmevia.neighborhood.model.getProductsList

import com.google.gson.annotations.SerializedName

class GetProductsResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("productList")
    var productList: List<Product>? = null

}
