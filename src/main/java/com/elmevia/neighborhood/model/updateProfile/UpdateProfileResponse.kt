/*
 * Status, message and the User after the update, in the same shape as LoginResponse and
 * SignUpResponse.
 */
package com.elmevia.neighborhood.model.updateProfile

import com.elmevia.neighborhood.model.login.User
import com.google.gson.annotations.SerializedName

class UpdateProfileResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("user")
    var user: User? = null

}
