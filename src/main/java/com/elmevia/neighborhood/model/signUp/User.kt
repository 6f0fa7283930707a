package com.elmevia.neighborhood.model.signUp

import com.google.gson.annotations.SerializedName

class User {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("profilePic")
    var profilePic: String? = null

    @SerializedName("service")
    var service: String? = null

    @SerializedName("storeName")
    var storeName: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("address1")
    var address1: String? = null

    @SerializedName("del_type")
    var del_type: String? = null

    @SerializedName("country")
    var country: String? = null

}
