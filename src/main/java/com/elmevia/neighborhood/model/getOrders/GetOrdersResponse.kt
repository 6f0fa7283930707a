/*
 * Status and the orders; nOrder is an empty list, not null, when absent.
 */
package com.elmevia.neighborhood.model.getOrders

import com.google.gson.annotations.SerializedName

class GetOrdersResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("nOrder")
    var nOrder: List<NOrder> = ArrayList()

}
