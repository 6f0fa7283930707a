// Stand-in for LocationResult of Google Play services location (play-services-location): the fixes
// one delivery of the LocationManager-based FusedLocationProviderClient stand-in carries (Google
// Play services is not on this host).
package com.google.android.gms.location

import android.location.Location

class LocationResult(val locations: List<Location>)
