/*
 * Requests the profile screen can make: profile update, shop status change and address update,
 * each with an action and user id.
 */
package com.elmevia.neighborhood.view.fragment.profile.presenter

import java.io.File

interface ProfileFragmentPresenterHandler {
    fun updateProfile(price: String, mImageFile: File?, action: String, userId: String)
    fun shopStatus(online: String, action: String, userId: String)
    fun updateProfileAddress(address: String,addressLine: String,latitude: String,longtitude: String, action: String, userId: String)
}
