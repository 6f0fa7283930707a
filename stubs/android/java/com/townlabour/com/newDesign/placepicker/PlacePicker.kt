// Stand-in for PlacePicker of the place picker module com.townlabour.com.newDesign.placepicker,
// which no registry here serves (and whose map needs a map renderer). IntentBuilder makes the
// Intent that opens PlacePickerActivity, the plain picker screen of this stand-in, at the given
// position.
package com.townlabour.com.newDesign.placepicker

import android.app.Activity
import android.content.Intent

class PlacePicker {

    class IntentBuilder {
        private var latitude = 0.0
        private var longitude = 0.0
        private var showLatLong = false

        fun setLatLong(latitude: Double, longitude: Double): IntentBuilder {
            this.latitude = latitude
            this.longitude = longitude
            return this
        }

        fun showLatLong(show: Boolean): IntentBuilder {
            showLatLong = show
            return this
        }

        /** The screen draws no map, so the type changes nothing there. */
        fun setMapType(mapType: MapType): IntentBuilder = this

        fun build(activity: Activity): Intent =
            Intent(activity, PlacePickerActivity::class.java)
                .putExtra(PlacePickerActivity.EXTRA_LATITUDE, latitude)
                .putExtra(PlacePickerActivity.EXTRA_LONGITUDE, longitude)
                .putExtra(PlacePickerActivity.EXTRA_SHOW_LAT_LONG, showLatLong)
    }
}
