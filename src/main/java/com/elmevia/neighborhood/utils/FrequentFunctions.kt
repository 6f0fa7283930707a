/*
 * Standalone Android helpers: hiding the soft keyboard, turning a drawable resource into a map
 * marker icon, converting dp to pixels, checking location permissions, reverse-geocoding
 * coordinates into a short address list, and pulling a four-digit code from text. No function
 * keeps state between calls or depends on another being called first.
 */
package com.elmevia.neighborhood.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

object FrequentFunctions {

    /**
     * Hides the keyboard for the window that holds the view; flags 0 adds no extra conditions on
     * hiding.
     */
    fun hideKeyBoard(activity: Context, view: View) {
        val inputMethodManager: InputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun getBitmapDescriptorFromVector(context: Context?, vectorDrawableResourceId: Int): BitmapDescriptor {
        // Throws if the context is null or the resource cannot be loaded. Two separate drawable
        // instances are loaded from the same resource and drawn one over the other.
        val background: Drawable = ContextCompat.getDrawable(context!!,vectorDrawableResourceId)!!
        // Each is drawn from the top-left corner at half its intrinsic size minus 10 pixels, while
        // the bitmap keeps the full intrinsic size; a 96x96 drawable is drawn at 38x38 inside a
        // 96x96 bitmap.
        background.setBounds(0, 0, background.intrinsicWidth/2-10, background.intrinsicHeight/2-10)
        val vectorDrawable: Drawable = ContextCompat.getDrawable(context,vectorDrawableResourceId)!!
        vectorDrawable.setBounds(0, 0, vectorDrawable.intrinsicWidth/2-10, vectorDrawable.intrinsicHeight/2-10)
        val bitmap: Bitmap = Bitmap.createBitmap(background.intrinsicWidth, background.intrinsicHeight,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        background.draw(canvas)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun covertDpToPixel(context: Context,dp: Float): Float {
        // Scales by densityDpi over the 160 dpi baseline, so 2 dp on a 480 dpi screen gives 2 * 3
        // = 6 pixels.
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun checkPermissions(context: Context?): Boolean {
        // True only when both coarse and fine location are granted; a null context throws.
        return (ActivityCompat.checkSelfPermission(
            context!!,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun getAddressFromLatLong(context:Activity,latitude:Double,longitude:Double):List<String>?{
        val geocoder = Geocoder(context ,
            Locale.getDefault())
        // Requests at most one result, and this overload blocks the calling thread while the
        // lookup runs.
        var addresses: List<Address> = geocoder.getFromLocation(latitude, longitude,1)
        // Only the first result is used; with none, there is no address (null).
        if (addresses.isEmpty()) {
            return null
        }
        val address = addresses[0].getAddressLine(0)
        val city = addresses[0].locality
        val state = addresses[0].adminArea
        val country = addresses[0].countryName
        val postalCode = addresses[0].postalCode
        val knownName = addresses[0].featureName
        val code = addresses[0].countryCode
        // Result order is fixed as full first address line, then country code, then city, so
        // callers read the values by position.
        var list = ArrayList<String>()
        list.add(address)
        list.add(code)
        list.add(city)
        Log.e("address is",address)
        return list
    }

    // Returns the first four-digit code found in the text, or an empty string
    fun getOtp(data: String): String {
        // Matches four consecutive digits anywhere in the text, so "code 123456" yields "1234".
        val pattern: Pattern = Pattern.compile("(\\d{4})")
        val matcher: Matcher = pattern.matcher(data)
        var value = ""
        if (matcher.find()) value = matcher.group(1)!!
        return value
    }
}
