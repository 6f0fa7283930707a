/*
 * Supplies shared helpers that subclasses call: a full-screen progress dialog, snackbar messages,
 * a custom toolbar with a back icon, permission counting, fused location updates, dropdown popup
 * lists and a camera/gallery chooser. Location work runs setGoogleClient, then
 * createLocationRequest, then locationCallback. Each fix is written into the companion latitude
 * and longitude, which every activity shares, and onDestroy stops the updates. The chooser dialog
 * sends its clicks to this activity's onClick. That method starts the gallery or camera for a
 * result under Constants.GALLERY_INTENT or Constants.CAMERA_INTENT, and the camera writes into
 * mImageFile.
 */
package com.elmevia.neighborhood.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.ybq.android.spinkit.style.FadingCircle
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.FilesFunctions
import com.elmevia.neighborhood.view.activity.register.adapter.CategoryAdapter
import com.elmevia.neighborhood.view.activity.register.adapter.ItemAdapter

import java.io.File

open class BaseActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Built by locationCallback(). setGoogleClient creates it before the client, so it is always
     * set whenever fusedLocationProviderClient is, which onDestroy relies on.
     */
    lateinit var locationCallback: LocationCallback
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    lateinit var locationRequest: LocationRequest
    /**
     * Replaced on every showPopWindow call, so it refers only to the most recently shown popup.
     */
    lateinit var mPopupWindow: PopupWindow
    lateinit var imageViewBack: ImageView
    /**
     * Each baseShowProgressBar call overwrites this reference, so baseHideProgressDialog dismisses
     * only the latest dialog.
     */
    var mDialogProgress: AlertDialog? = null
    /**
     * The camera output target, set in onClick just before the capture intent starts.
     */
    var mImageFile: File? = null
    var mDialog: AlertDialog? = null
    /**
     * Reset to zero at the start of each checkPermission call, then counts that call's missing
     * grants.
     */
    var permissionNeeded: Int = 0

    /**
     * Shared across all instances. latitude and longitude read 0.0 until the first fix, and
     * textViewTitleName points at the title of whichever toolbar was built last.
     */
    companion object {
        var latitude = 0.0
        var longitude = 0.0
        lateinit var textViewTitleName: TextView
    }

    /**
     * Shows a non-cancelable dialog with a FadingCircle spinner and the given message. After
     * show(), the current window attributes are copied so that only the width and height change,
     * to MATCH_PARENT.
     */
    fun baseShowProgressBar(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.view_progress_dialog, null)
        val textView = dialogView.findViewById<TextView>(R.id.textView)
        val progressBar = dialogView.findViewById<ProgressBar>(R.id.progressBarPB)
        val circleDrawable = FadingCircle()
        progressBar.indeterminateDrawable = circleDrawable
        textView.text = message
        builder.setView(dialogView)
        mDialogProgress = builder.create()
        // Transparent window background, so only the inflated layout is visible over the screen.
        mDialogProgress!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialogProgress!!.show()
        val lp = WindowManager.LayoutParams()
        val window = mDialogProgress!!.window
        window?.setGravity(Gravity.CENTER)
        lp.copyFrom(window?.attributes)
        val width = WindowManager.LayoutParams.MATCH_PARENT
        val height = WindowManager.LayoutParams.MATCH_PARENT
        lp.width = width
        lp.height = height
        window?.attributes = lp
    }

    /**
     * Must follow baseShowProgressBar; if no progress dialog was ever shown, mDialogProgress is
     * null and this throws.
     */
    fun baseHideProgressDialog() {
        mDialogProgress!!.dismiss()
    }

    fun baseshowFeedbackMessage(view: View, message: String) {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        if (!snackbar.isShown) {
            snackbar.show()
        } else {
            snackbar.dismiss()
            snackbar.show()
        }
    }

    /**
     * Inflates a custom title view. Its back icon finishes the passed context, which may be a
     * different activity from this one.
     */
    @SuppressLint("InflateParams")
    fun customToolBarWithBackIcon(context: Activity, toolbar: Toolbar, title: String) {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // This sets the display options to exactly DISPLAY_SHOW_CUSTOM, clearing the home-as-up
        // flag set just above, so the custom view supplies both the title and the back icon.
        supportActionBar!!.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        val inflater = LayoutInflater.from(this)
        val view: View = inflater.inflate(R.layout.view_tool_bar_with_back_icon, null)
        imageViewBack = view.findViewById(R.id.imageViewBackIcon)
        textViewTitleName = view.findViewById(R.id.textViewTitleName)
        textViewTitleName.text = title
        supportActionBar!!.customView = view
        imageViewBack.setOnClickListener { context.finish() }
    }

    // ----- Permission work start here --------//

    fun checkPermission(permission: Array<String>): Int {
        // Returns how many permissions are not granted, for example 1 when one of two is missing.
        // Below API 23 the loop is skipped and the result is 0.
        permissionNeeded = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (s in permission) {
                if (ContextCompat.checkSelfPermission(this@BaseActivity, s) != PackageManager.PERMISSION_GRANTED)
                    permissionNeeded += 1
            }
        }
        return permissionNeeded
    }

    /**
     * If fine location is missing, the permission is requested with code 111 and no updates start
     * in this call; otherwise updates begin right away.
     */
    fun setGoogleClient() {
        createLocationRequest()
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        val permissionCheck = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        if (checkPermission(permissionCheck) > 0) {
            ActivityCompat.requestPermissions(this, arrayOf(permissionCheck[0]), 111)

        } else {
            // A null looper delivers callbacks on the calling thread's looper.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null)
        }
    }

    override fun onDestroy() {
        // Updates started by setGoogleClient end with the screen, which the callback holds.
        if (::fusedLocationProviderClient.isInitialized) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        }
        super.onDestroy()
    }

    /**
     * Intervals are in milliseconds: 1 * 1000 gives 1000 and 5 * 1000 gives 5000. The callback is
     * built here so that both objects exist before setGoogleClient uses them.
     */
    fun createLocationRequest() {
        locationRequest = LocationRequest()
        locationRequest.interval = 1 * 1000.toLong()
        locationRequest.fastestInterval = 5 * 1000.toLong()
        locationRequest.priority = 100
        locationCallback()
    }

    /**
     * Results may hold several locations. They are applied in order, so after the loop the
     * companion fields hold the batch's last location.
     */
    fun locationCallback() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                locationResult?.let {
                    for (location in it.locations) {
                        latitude = location.latitude
                        longitude = location.longitude
                        Log.e("latitude", latitude.toString())
                        Log.e("longitude", longitude.toString())
                    }
                }
            }
        }
    }

    /**
     * OK opens this app's system settings page, and the return arrives under
     * Constants.REQUEST_PERMISSION_SETTING.
     */
    fun alertDialogWithOKButton(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.permission_denied)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.ok)) { dialog, which ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivityForResult(intent, Constants.REQUEST_PERMISSION_SETTING)
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * The dropdown is as wide as the anchor view, wraps its list height and sits 10 pixels below
     * the anchor. Touches outside dismiss it, and the background drawable is set because older
     * platform versions need one for that.
     */
    fun showPopWindow(view: View, adapter: CategoryAdapter) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val inFlater = LayoutInflater.from(this)
        val popupView: View = inFlater.inflate(R.layout.view_pop_window, null)
        val mRvCategoryList = popupView.findViewById<RecyclerView>(R.id.rvCategoryList)
        mRvCategoryList.setLayoutManager(LinearLayoutManager(this))
        mRvCategoryList.setAdapter(adapter)
        mPopupWindow = PopupWindow(
            popupView,
            view.width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.setBackgroundDrawable(BitmapDrawable())
        mPopupWindow.showAsDropDown(view, 0, 10)
    }

    /**
     * Same popup as the CategoryAdapter overload, reusing the rvCategoryList layout and id for
     * items.
     */
    fun showPopWindow(view: View, adapter: ItemAdapter) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val inFlater = LayoutInflater.from(this)
        val popupView: View = inFlater.inflate(R.layout.view_pop_window, null)
        val mRvItemList = popupView.findViewById<RecyclerView>(R.id.rvCategoryList)
        mRvItemList.setLayoutManager(LinearLayoutManager(this))
        mRvItemList.setAdapter(adapter)
        mPopupWindow = PopupWindow(
            popupView,
            view.width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.setBackgroundDrawable(BitmapDrawable())
        mPopupWindow.showAsDropDown(view, 0, 10)
    }

    // --- Uploading Image Camera and Gallery Work Start ----//
    fun dialogForCameraGallery() {
        // All three options route to onClick through this activity. Because the dialog is
        // non-cancelable, only those options close it.
        val alertDialogBuilder = AlertDialog.Builder(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.popup_camera_gallery, null)
        val textViewGallery = dialogView.findViewById<TextView>(R.id.textViewGallery)
        val textViewTakePic = dialogView.findViewById<TextView>(R.id.textViewTakePic)
        val textViewCancel = dialogView.findViewById<TextView>(R.id.textViewCancel)
        textViewGallery.setOnClickListener(this)
        textViewTakePic.setOnClickListener(this)
        textViewCancel.setOnClickListener(this)
        alertDialogBuilder.setView(dialogView)
        alertDialogBuilder.setCancelable(false)
        mDialog = alertDialogBuilder.show()
        mDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Ids other than the three options do nothing. Each branch dismisses mDialog, so these ids are
     * expected only from the dialogForCameraGallery view.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.textViewGallery -> {
                startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Constants.GALLERY_INTENT)
                mDialog!!.dismiss()
            }

            R.id.textViewTakePic -> {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The file must exist before the URI is built. The authority packageName +
                // ".provider" must match a declared FileProvider, and the camera writes the full
                // image to that URI.
                mImageFile = FilesFunctions.createImageFile()
                val photoURI = FileProvider.getUriForFile(this, packageName + ".provider", mImageFile!!)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(intent, Constants.CAMERA_INTENT)
                mDialog!!.dismiss()
            }

            R.id.textViewCancel -> {
                mDialog!!.dismiss()
            }
        }
    }
}
