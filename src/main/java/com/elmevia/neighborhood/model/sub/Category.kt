/*
 * Wraps the result list, empty rather than null when absent.
 */
package com.elmevia.neighborhood.model.sub

import com.google.gson.annotations.SerializedName

class Category {

    @SerializedName("result")
    var result: MutableList<Result> = ArrayList()

}
