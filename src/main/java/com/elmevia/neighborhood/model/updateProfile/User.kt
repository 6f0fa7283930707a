package com.elmevia.neighborhood.model.updateProfile

import com.google.gson.annotations.SerializedName

class User {

    @SerializedName("profilePic")
    var profilePic: String? = null

}
