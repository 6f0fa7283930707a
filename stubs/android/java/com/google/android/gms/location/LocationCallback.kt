// Stand-in for LocationCallback of Google Play services location (play-services-location), called by
// the LocationManager-based FusedLocationProviderClient stand-in (Google Play services is not on
// this host). The parameter is nullable, as in play-services-location up to 20.x, which the app's
// override follows.
package com.google.android.gms.location

abstract class LocationCallback {

    open fun onLocationResult(locationResult: LocationResult?) {}
}
