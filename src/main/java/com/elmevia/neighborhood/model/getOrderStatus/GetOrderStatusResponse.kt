/*
 * Reply carrying only a status code, null when the key is missing.
 */
package com.elmevia.neighborhood.model.getOrderStatus

import com.google.gson.annotations.SerializedName

class GetOrderStatusResponse {

    @SerializedName("status")
    var status: Int? = null

}
