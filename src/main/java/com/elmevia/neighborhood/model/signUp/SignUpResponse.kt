/*
 * Same shape as LoginResponse: status, message and the User created, null when no user key is
 * sent.
 */
package com.elmevia.neighborhood.model.signUp

import com.elmevia.neighborhood.model.login.User
import com.google.gson.annotations.SerializedName

class SignUpResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("user")
    var user: User? = null

}
