// Stand-in for the picker screen of the place picker module com.townlabour.com.newDesign.placepicker,
// which no registry here serves (the real one draws a map). This plain screen, built in code with no
// resources, shows the position PlacePicker.IntentBuilder gave it and that position's address from
// Android's Geocoder. "Select this location" returns RESULT_OK with an AddressData under
// "ADDRESS_INTENT"; Back returns RESULT_CANCELED. Declared in the app's manifest.
package com.townlabour.com.newDesign.placepicker

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.io.IOException
import java.util.Locale

class PlacePickerActivity : Activity() {

    private var latitude = 0.0
    private var longitude = 0.0
    private var addressList: List<Address> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        latitude = intent.getDoubleExtra(EXTRA_LATITUDE, 0.0)
        longitude = intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0)
        addressList = addressesOf(latitude, longitude)

        val padding = (16 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(padding, padding, padding, padding)

        if (intent.getBooleanExtra(EXTRA_SHOW_LAT_LONG, false)) {
            val position = TextView(this)
            position.text = "$latitude, $longitude"
            layout.addView(position)
        }
        val address = TextView(this)
        address.text = addressList.firstOrNull()?.getAddressLine(0) ?: "No address found for this position"
        layout.addView(address)

        val select = Button(this)
        select.text = "Select this location"
        select.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra(ADDRESS_INTENT, AddressData(latitude, longitude, addressList)))
            finish()
        }
        layout.addView(select)

        setContentView(layout)
    }

    /** The first address of the position; none where the Geocoder has no service or fails. */
    private fun addressesOf(latitude: Double, longitude: Double): List<Address> {
        if (!Geocoder.isPresent()) return emptyList()
        return try {
            @Suppress("DEPRECATION")
            Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1) ?: emptyList()
        } catch (e: IOException) {
            emptyList()
        }
    }

    companion object {
        const val ADDRESS_INTENT = "ADDRESS_INTENT"
        internal const val EXTRA_LATITUDE = "latitude"
        internal const val EXTRA_LONGITUDE = "longitude"
        internal const val EXTRA_SHOW_LAT_LONG = "show_lat_long"
    }
}
