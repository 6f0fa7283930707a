/*
 * AddProductsWithoutCategorySuccessConsumer treats status 1 as success and otherwise passes
 * message to onFail.
 */
package com.elmevia.neighborhood.model.addProduct

import com.google.gson.annotations.SerializedName

class AddProductResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

}
