// Stand-in for FusedLocationProviderClient of Google Play services location (play-services-location).
// Google Play services is not on this host, so the real client never delivers a fix. This one asks
// Android's LocationManager for updates, so a device, or Robolectric's ShadowLocationManager
// (simulateLocation), delivers real fixes to the LocationCallback.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper

class FusedLocationProviderClient internal constructor(context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = HashMap<LocationCallback, LocationListener>()

    /**
     * Listens on the network provider, and on GPS too for PRIORITY_HIGH_ACCURACY (100), where the
     * device has them; a provider that is off now delivers once it is turned on. The newest last
     * known fix of those providers, if any, is delivered first. A null looper means the calling
     * thread's looper (the main looper where the caller has none). The caller holds the
     * location permission.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?) {
        val callbackLooper = looper ?: Looper.myLooper() ?: Looper.getMainLooper()
        val wanted = if (request.priority == PRIORITY_HIGH_ACCURACY)
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        else
            listOf(LocationManager.NETWORK_PROVIDER)
        val providers = wanted.filter { it in locationManager.allProviders }

        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                callback.onLocationResult(LocationResult(listOf(location)))
            }

            // Abstract before API 30, where LocationManager calls them: empty here.
            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
        }
        listeners[callback] = listener
        for (provider in providers) {
            locationManager.requestLocationUpdates(provider, request.interval, 0f, listener, callbackLooper)
        }

        val lastKnown = providers.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (lastKnown != null) {
            Handler(callbackLooper).post { callback.onLocationResult(LocationResult(listOf(lastKnown))) }
        }
    }

    /** Stops the updates that requestLocationUpdates started for this callback. */
    fun removeLocationUpdates(callback: LocationCallback) {
        listeners.remove(callback)?.let { locationManager.removeUpdates(it) }
    }

    private companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
    }
}
