/*
 * Status and the order history list, which is empty rather than null when absent.
 */
package com.elmevia.neighborhood.model.getOrdersHistory

import com.google.gson.annotations.SerializedName

class GetOrdersHistory {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("orderinfo")
    var orderinfo: List<Orderinfo> = ArrayList()

}
