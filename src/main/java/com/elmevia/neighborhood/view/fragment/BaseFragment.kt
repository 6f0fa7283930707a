/*
 * Shared UI helpers for fragments: a dropdown list popup, a full-screen progress dialog, snackbar
 * messages, a camera-or-gallery chooser and permission checks. The fragment is the click listener
 * for the chooser's three options. Choosing the camera stores a new file in mImageFile before
 * launching capture, so the code handling Constants.CAMERA_INTENT results can read the photo from
 * that file. Many helpers call activity!!, so the fragment must be attached when they run.
 */
package com.elmevia.neighborhood.view.fragment

import android.app.ActionBar
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.style.FadingCircle
import com.google.android.material.snackbar.Snackbar
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.FilesFunctions
import com.elmevia.neighborhood.view.activity.register.adapter.ItemAdapter
import java.io.File

open class BaseFragment : Fragment(), View.OnClickListener {

    /**
     * Holds only the latest progress dialog; each show replaces it, so only the most recent one
     * can be dismissed.
     */
    var mDialogProgress: AlertDialog? = null
    var mDialog: AlertDialog? = null
    /**
     * Set only when the camera option is chosen; it stays null after a gallery pick.
     */
    var mImageFile: File? = null
    /**
     * Reading this before showPopWindow has run throws UninitializedPropertyAccessException.
     */
    lateinit var mPopupWindow: PopupWindow
    /**
     * Number of permissions found not granted by the last checkPermission call.
     */
    var permissionNeeded: Int = 0

    /**
     * Shows the adapter's items in a list popup anchored under the given view.
     */
    fun showPopWindow(view: View, adapter: ItemAdapter) {
        val xy = IntArray(2)
        view.getLocationOnScreen(xy)
        val inflater = LayoutInflater.from(activity)
        val contentView = inflater.inflate(R.layout.view_pop_window, null)
        val rec = contentView.findViewById(R.id.rec_item) as RecyclerView
        rec.layoutManager = LinearLayoutManager(activity)
        rec.adapter = adapter

        // The popup width equals the anchor view's width, so the list lines up with the field
        // below it.
        mPopupWindow = PopupWindow(
            contentView,
            view.width,
            ActionBar.LayoutParams.WRAP_CONTENT
        )
        mPopupWindow.isOutsideTouchable = true
        // The background drawable is set together with outside touch, so a tap outside the popup
        // closes it.
        mPopupWindow.setBackgroundDrawable(BitmapDrawable())

        // Same x position as the anchor, shifted 10 pixels below it.
        mPopupWindow.showAsDropDown(view, 0, 10)
    }

    /**
     * The dialog cannot be cancelled, so only baseHideProgressDialog closes it.
     */
    fun baseShowProgressBar(message: String) {
        val builder = AlertDialog.Builder(activity!!)
        builder.setCancelable(false)
        val layoutInflater = LayoutInflater.from(activity!!)
        val view = layoutInflater.inflate(R.layout.view_progress_dialog, null)
        val progressBar = view.findViewById(R.id.progressBarPB) as ProgressBar
        progressBar.indeterminateDrawable = FadingCircle()
        val msgTextView = view.findViewById<TextView>(R.id.textView)
        msgTextView.text = message
        builder.setView(view)
        mDialogProgress = builder.create()
        mDialogProgress!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // Window attributes are changed after show(), so the dialog window fills the screen with
        // the spinner centered.
        mDialogProgress!!.show()
        val lp = WindowManager.LayoutParams()
        val window = mDialogProgress!!.window
        window?.setGravity(Gravity.CENTER)
        lp.copyFrom(window?.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
    }

    /**
     * Throws NullPointerException if baseShowProgressBar has never run, because mDialogProgress is
     * still null.
     */
    fun baseHideProgressDialog() {
        mDialogProgress!!.dismiss()
    }

    fun baseshowFeedbackMessage(view: View, message: String) {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        if (snackbar.isShown)
            snackbar.dismiss()
        snackbar.show()
    }



    /**
     * The chooser cannot be cancelled, so it closes only through one of its three options, which
     * onClick handles.
     */
    fun dialogForCameraGallery() {

        val builder = AlertDialog.Builder(activity!!)
        val convertView = LayoutInflater.from(activity!!).inflate(R.layout.popup_camera_gallery, null)
        val textViewGallery = convertView.findViewById<TextView>(R.id.textViewGallery)
        val textViewTakePic = convertView.findViewById<TextView>(R.id.textViewTakePic)
        val textViewCancel = convertView.findViewById<TextView>(R.id.textViewCancel)

        textViewGallery.setOnClickListener(this)
        textViewTakePic.setOnClickListener(this)
        textViewCancel.setOnClickListener(this)

        builder.setView(convertView)
        builder.setCancelable(false)
        // builder.show() creates and shows the dialog in one step; it is kept so onClick can
        // dismiss it.
        mDialog = builder.show()
        mDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

    }

    override fun onClick(v: View?) {

        // Only the three chooser ids are handled; any other clicked view does nothing.
        when (v!!.id) {
            R.id.textViewGallery -> {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(intent, Constants.GALLERY_INTENT)
                mDialog!!.dismiss()
            }
            R.id.textViewCancel -> {
                mDialog!!.dismiss()
            }
            R.id.textViewTakePic -> {
                val imageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The file is created before the intent, so the camera app writes the full-size
                // photo into it.
                mImageFile = FilesFunctions.createImageFile()
                imageIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity!!
                        , activity!!.packageName + ".provider"
                        , mImageFile!!)
                )
                startActivityForResult(imageIntent, Constants.CAMERA_INTENT)
                mDialog!!.dismiss()
            }
        }

    }
    /**
     * Returns how many of the given permissions are not granted. Below API 23 there are no runtime
     * permissions, so it returns 0. For example, two permissions with one denied gives 1, and an
     * empty array gives 0.
     */
    fun checkPermission(permission: Array<String>): Int {

        permissionNeeded = 0
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

            for (permissionItem in permission) {

                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        permissionItem
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionNeeded += 1
                }
            }
        }
        return permissionNeeded

    }
    /**
     * Permission-denied dialog whose OK button opens this app's system settings page, so the user
     * can grant permissions there.
     */
    fun alertDialogWithOKButton(message: String) {
        val alertDialogBuilder = AlertDialog.Builder(activity!!)
        alertDialogBuilder.setTitle(R.string.permission_denied)
        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setPositiveButton(getString(R.string.ok), object : DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, which: Int) {
                // This string is the action value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // Builds a "package:" URI from the app's package name, which tells the settings
                // screen which app's details to show.
                val uri = Uri.fromParts("package", activity!!.packageName, null)
                intent.data = uri
                startActivityForResult(intent, Constants.REQUEST_PERMISSION_SETTING)
                dialogInterface.dismiss()
            }
        })

        alertDialogBuilder.show()
    }


}
