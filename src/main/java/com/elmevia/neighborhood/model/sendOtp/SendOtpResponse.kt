/*
 * Status, message and the otp, which Gson reads as a nullable Int here.
 */
package com.elmevia.neighborhood.model.sendOtp

import com.google.gson.annotations.SerializedName

class SendOtpResponse {

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("otp")
    var otp: Int? = null

}
