/*
 * Account record shared by LoginResponse, SignUpResponse and UpdateProfileResponse. All thirteen
 * fields are nullable strings, including deliverycharge and onlinestatus, so a missing key leaves
 * null and numeric or flag values must be parsed from text. address and address1 are separate
 * keys.
 */
package com.elmevia.neighborhood.model.login

import com.google.gson.annotations.SerializedName

class User {

    @SerializedName("deliverycharge")
    var deliverycharge: String? = null

    @SerializedName("onlinestatus")
    var onlinestatus: String? = null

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

    @SerializedName("address1")
    var address1: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("del_type")
    var del_type: String? = null

    @SerializedName("purchNag")
    var purchNag: String? = null

}
