/*
 * Sub category entry for SubCategoryAdapter; name and id may be null.
 */
package com.elmevia.neighborhood.model.sub

import com.google.gson.annotations.SerializedName

class Result {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("id")
    var id: String? = null

}
