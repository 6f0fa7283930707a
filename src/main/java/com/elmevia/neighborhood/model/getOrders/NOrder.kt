/*
 * One order with its products, buyer contact, delivery details and appointment. products, orderId,
 * lat and longtitde default to empty values rather than null; the rest are nullable strings,
 * including orderPrice and isPickup.
 */
package com.elmevia.neighborhood.model.getOrders

import com.google.gson.annotations.SerializedName

class NOrder {

    @SerializedName("products")
    var products: List<Product> = ArrayList()

    @SerializedName("orderId")
    var orderId: String = ""

    @SerializedName("isPickup")
    var isPickup: String? = null

    @SerializedName("orderStatus")
    var orderStatus: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("delivery_type")
    var delivery_type: String? = null

    @SerializedName("orderPrice")
    var orderPrice: String? = null

    @SerializedName("username")
    var username: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("address")
    var address: String? = null

    /**
     * The coordinates arrive as text, while MapActivity reads its position as doubles.
     */
    @SerializedName("lat")
    var lat: String = ""

    @SerializedName("longtitde")
    var longtitde: String = ""

    @SerializedName("appointmentdate")
    var appointmentdate: String? = null

    @SerializedName("appointmenttime")
    var appointmenttime: String? = null

}
