// Stand-in for LocationServices of Google Play services location (play-services-location).
// Google Play services is not on this host, so the real client never delivers a fix; this one hands
// out a client over Android's LocationManager. Only what the app calls is here.
package com.google.android.gms.location

import android.app.Activity

object LocationServices {

    fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
        FusedLocationProviderClient(activity)
}
