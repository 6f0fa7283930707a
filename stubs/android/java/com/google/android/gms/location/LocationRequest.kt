// Stand-in for LocationRequest of Google Play services location (play-services-location), for the
// LocationManager-based FusedLocationProviderClient stand-in (Google Play services is not on this
// host). Defaults as in the real class; interval is the minimum time between updates asked of
// LocationManager, priority 100 (high accuracy) adds the GPS provider. LocationManager has no
// counterpart of fastestInterval, so it is only kept.
package com.google.android.gms.location

class LocationRequest {
    var interval: Long = 60 * 60 * 1000L
    var fastestInterval: Long = 10 * 60 * 1000L
    var priority: Int = 102
}
