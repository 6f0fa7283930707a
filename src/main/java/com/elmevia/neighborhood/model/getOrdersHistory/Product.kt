/*
 * Same fields as the getOrders Product but a separate class, so the two types are not
 * interchangeable.
 */
package com.elmevia.neighborhood.model.getOrdersHistory

import com.google.gson.annotations.SerializedName

class Product {

    @SerializedName("productName")
    var productName: String? = null

    @SerializedName("productPrice")
    var productPrice: String? = null

    @SerializedName("productImage")
    var productImage: String = ""

}
