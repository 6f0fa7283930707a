/*
 * Status, message and the logged-in User, which is null when the reply has no user key.
 */
package com.elmevia.neighborhood.model.login

import com.google.gson.annotations.SerializedName

class LoginResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("user")
    var user: User? = null

}
