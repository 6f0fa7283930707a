/*
 * A category with an id that defaults to empty and a nullable name.
 */
package com.elmevia.neighborhood.model.getDefaultCategory

import com.google.gson.annotations.SerializedName

class GetDefaultCategory {

    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String? = null

}
