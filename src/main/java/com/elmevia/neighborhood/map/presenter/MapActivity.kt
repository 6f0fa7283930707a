package com.elmevia.neighborhood.map.presenter

import android.os.Bundle
import android.widget.TextView

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.utils.FrequentFunctions
import com.elmevia.neighborhood.view.activity.BaseActivity

/**
 * Shows an order's delivery position on a map. RequestsFragment passes it under "locationBundle"
 * (latitude, longitude and the order id as assignId). The position is also written in locationTV,
 * so it shows even where Google Play services cannot draw the map.
 */
class MapActivity : BaseActivity(), OnMapReadyCallback {
    lateinit var position: LatLng
    var assignId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        val bundle = intent.getBundleExtra("locationBundle")!!
        position = LatLng(bundle.getDouble("latitude"), bundle.getDouble("longitude"))
        assignId = bundle.getString("assignId") ?: ""
        findViewById<TextView>(R.id.locationTV).text = "Order $assignId: ${position.latitude}, ${position.longitude}"
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    // Called by Google Play services once the map is drawn.
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.addMarker(
            MarkerOptions().position(position).title(assignId)
                .icon(FrequentFunctions.getBitmapDescriptorFromVector(this, android.R.drawable.ic_menu_mylocation))
        )
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
    }
}
