/*
 * Callback contract shared by the profile and address update callbacks, which pass it an
 * UpdateProfileResponse.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.updateProfile.UpdateProfileResponse

interface UpdateProfileHandler:BaseHandler {
    fun onSuccess(response: UpdateProfileResponse)
}
