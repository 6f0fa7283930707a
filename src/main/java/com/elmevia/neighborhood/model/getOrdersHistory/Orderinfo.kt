/*
 * One history order: products, orderPrice and buyer contact, without the orderId, coordinates or
 * status fields NOrder carries.
 */
package com.elmevia.neighborhood.model.getOrdersHistory

import com.google.gson.annotations.SerializedName

class Orderinfo {

    @SerializedName("products")
    var products: List<Product> = ArrayList()

    @SerializedName("orderPrice")
    var orderPrice: String? = null

    @SerializedName("username")
    var username: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("address")
    var address: String? = null

}
