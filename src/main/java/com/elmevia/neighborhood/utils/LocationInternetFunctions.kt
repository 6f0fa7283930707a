package com.elmevia.neighborhood.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.view.activity.BaseActivity

class LocationInternetFunctions {

    companion object {
        val mInstance = LocationInternetFunctions()
    }

    fun isGpsOn(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Asks to turn location on. OK opens the location settings under
     * Constants.REQUEST_CHECK_LOCATION_STATUS, so the activity's onActivityResult gets the answer.
     * The settings screen answers RESULT_CANCELED, which calls this again: by then location may be
     * on, and the location client is started instead of asking again.
     */
    fun deafultGoogleLocationDialog(activity: Activity) {
        if (isGpsOn(activity)) {
            (activity as BaseActivity).setGoogleClient()
            return
        }
        val builder = AlertDialog.Builder(activity)
        builder.setMessage("Please turn on location to continue")
        builder.setCancelable(false)
        builder.setPositiveButton(activity.getString(R.string.ok)) { dialog, which ->
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), Constants.REQUEST_CHECK_LOCATION_STATUS)
            dialog.dismiss()
        }
        builder.show()
    }
}
