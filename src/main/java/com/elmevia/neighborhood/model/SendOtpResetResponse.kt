/*
 * Reply to resetPassword; otp is read as a String here, unlike SendOtpResponse's Int.
 */
package com.elmevia.neighborhood.model

import com.google.gson.annotations.SerializedName

class SendOtpResetResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String = ""

    @SerializedName("otp")
    var otp: String = ""

}
