package com.elmevia.neighborhood

import android.app.Application

import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.web.WebServices

/**
 * The app's start: creates the shared SharedPref and WebServices that every screen reads through
 * their mInstance.
 */
class NeighborhoodApp : Application() {
    override fun onCreate() {
        super.onCreate()
        SharedPref(this)
        WebServices()
    }
}
