/*
 * Shows the store owner's profile from values kept in SharedPref and lets the user change the
 * picture, address, DEL_CHARGES value and open/closed state. onCreateView binds the views, creates
 * the presenter and fills the screen through setData. Picture and address choices come back
 * through onActivityResult, which stores the processed image in mImageFile or the picked
 * coordinates in latitude and lontitude. textViewUpdateClick saves the edited values locally and
 * then hands them to the presenter. The presenter reports back through the ProfileFragmentView
 * callbacks, and onChangeStatus brings the stored ISONLINE flag and the switch back in line after
 * each status request.
 */
package com.elmevia.neighborhood.view.fragment.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bumptech.glide.Glide
import com.squareup.picasso.Picasso
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.updateProfile.UpdateProfileResponse
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.FilesFunctions
import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.view.activity.BaseActivity
import com.elmevia.neighborhood.view.activity.login.LoginActivity
import com.elmevia.neighborhood.view.fragment.BaseFragment
import com.elmevia.neighborhood.view.fragment.profile.presenter.ProfileFragmentPresenter
import com.elmevia.neighborhood.view.fragment.profile.presenter.ProfileFragmentPresenterHandler
import com.elmevia.neighborhood.view.fragment.profile.view.ProfileFragmentView
import com.townlabour.com.newDesign.placepicker.AddressData
import com.townlabour.com.newDesign.placepicker.MapType
import com.townlabour.com.newDesign.placepicker.PlacePicker

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Implements ProfileFragmentView so the presenter can call back into this fragment for progress,
 * feedback, update and status results.
 */
class ProfileFragment : BaseFragment(), ProfileFragmentView {

    @BindView(R.id.textViewStoreName)
    lateinit var textViewStoreName: TextView
    @BindView(R.id.textViewOwnerAt)
    lateinit var textViewOwnerAt: TextView
    @BindView(R.id.textViewAddress)
    lateinit var textViewAddress: TextView
    @BindView(R.id.textViewAddressLine)
    lateinit var textViewAddressLine: EditText
    @BindView(R.id.textViewPhoneNumber)
    lateinit var textViewPhoneNumber: TextView
    @BindView(R.id.circularImageView)
    lateinit var circularImageView: CircleImageView
    @BindView(R.id.userNameTV)
    lateinit var userNameTV: TextView
    @BindView(R.id.delchED)
    lateinit var delchED: EditText
    @BindView(R.id.switchCB)
    lateinit var switchCB: Switch
    @BindView(R.id.currency)
    lateinit var currency: TextView

    /**
     * Assigned in onCreateView; every click handler and the switch listener use it, so none of
     * them may run before the view is created.
     */
    lateinit var mPresenter: ProfileFragmentPresenterHandler
    /**
     * Set in onAttach; pickAddress casts it to AppCompatActivity, so the host activity must be
     * one.
     */
    lateinit var mContext: Context
    lateinit var handler: Handler
    lateinit var runnable: Runnable
    /**
     * Coordinates from the last place-picker result, stored as strings via toString(); until a
     * result arrives, textViewUpdateClick sends the initial values unchanged.
     */
    var latitude = ""
    var lontitude = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = LayoutInflater.from(activity).inflate(R.layout.fragment_profile, null)
        ButterKnife.bind(this, view)
        // textViewTitleName is a static field on BaseActivity, so this changes the shared title of
        // the host screen.
        BaseActivity.textViewTitleName.setText(getString(R.string.profile))
        // activity!! throws if the fragment is not attached when the view is built.
        mPresenter = ProfileFragmentPresenter(activity!!, this)
        setData()
        // A stored value replaces the field's text only when it is not blank; otherwise the field
        // keeps the text from the layout.
        if (SharedPref.getInstance().getString(Constants.DEL_CHARGES).isNotBlank()) {
            delchED.setText(SharedPref.getInstance().getString(Constants.DEL_CHARGES))
        }
        currency.setText(SharedPref.getInstance().getString(Constants.CURRENCY))
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    @OnClick(R.id.textViewLogOut)
    fun textViewLogOutClick() {
        // All stored values are cleared first; the two flags then start LoginActivity as the root
        // of a new task, so this screen cannot be reached with the back button.
        SharedPref.mInstance.clear()
        val intent = Intent(activity, LoginActivity::class.java);
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK;
        startActivity(intent);
    }

    /**
     * The listener is registered before setSwitchData sets isChecked; a click listener fires only
     * on user clicks, so restoring the state here sends no status request.
     */
    fun setData() {
        setSwitchListener()
        setSwitchData()
        // The Glide load is skipped when no picture value is stored, and the layout's default
        // image stays.
        if (SharedPref.mInstance.getString(Constants.USER_PROFILE_PIC) != "") {
            Glide.with(activity!!)
                    .load(SharedPref.mInstance.getString(Constants.USER_PROFILE_PIC))
                    .into(circularImageView)
        }
        val storeName = SharedPref.mInstance.getString(Constants.USER_STORE_NAME)
        textViewStoreName.text = storeName
        // Built from the same store name as the line above.
        textViewOwnerAt.text = "owner at " + SharedPref.mInstance.getString(Constants.USER_STORE_NAME)
        textViewAddress.text = SharedPref.mInstance.getString(Constants.USER_ADDRESS)
        textViewAddressLine.setText(SharedPref.mInstance.getString(Constants.USER_ADDRESS_LINE))
        textViewPhoneNumber.text = SharedPref.mInstance.getString(Constants.USER_PHONE)
        userNameTV.setText(SharedPref.mInstance.getString(Constants.USER_NAME))
    }

    @OnClick(R.id.imageView)
    fun imageViewClick() {
        val permission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        /*If Permission is granted then open alert dialog to select pick image from gallery or camera*/
        if (checkPermission(permission) > 0) {
            requestPermissions(permission, Constants.REQUEST_PERMISSION)
        }
        else {
            dialogForCameraGallery()
        }
    }

    @OnClick(R.id.textViewUpdate)
    fun textViewUpdateClick() {
        // Values are written locally before the presenter calls, so they stay saved whatever the
        // requests return.
        SharedPref.getInstance().setString(Constants.DEL_CHARGES,delchED.text.toString())
        SharedPref.getInstance().setString(Constants.USER_ADDRESS,textViewAddress.text.toString())
        SharedPref.getInstance().setString(Constants.USER_ADDRESS_LINE,textViewAddressLine.text.toString())
        // mImageFile holds the last camera or gallery result, if any; the two requests are sent
        // one after the other, and their results arrive in onSuccessfullyUpdate and
        // onSuccessfullyUpdateAddress.
        mPresenter.updateProfile(delchED.text.toString(), mImageFile, Constants.UPDATE, SharedPref.mInstance.getString(Constants.USER_ID))
        mPresenter.updateProfileAddress(textViewAddress.text.toString(), textViewAddressLine.text.toString(), latitude, lontitude, Constants.updateprofile, SharedPref.mInstance.getString(Constants.USER_ID))
    }

    override fun showFeedBackMessage(message: String) {
        // requireView throws if the view has already been destroyed when the presenter reports
        // back.
        baseshowFeedbackMessage(requireView().findViewById<RelativeLayout>(R.id.rootLayout),message)
    }

    override fun showProgressBar(message: String) {
        baseShowProgressBar(message)
    }

    override fun hideProgressBar() {
        baseHideProgressDialog()
    }

    override fun onSuccessfullyUpdate(response: UpdateProfileResponse) {
        // Stores the returned picture so the next setData shows it; the !! operators throw if the
        // response has no user or picture.
        SharedPref.mInstance.setString(Constants.USER_PROFILE_PIC, response.user!!.profilePic!!)
        baseshowFeedbackMessage(requireView().findViewById<RelativeLayout>(R.id.rootLayout),response.message!!)
    }


    override fun onSuccessfullyUpdateAddress(response: UpdateProfileResponse) {
    }

    /*
   *  check permissions
   * */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty grantResults array, as for a cancelled request, is ignored.
        if (requestCode == Constants.REQUEST_PERMISSION && grantResults.isNotEmpty()) {
            // Entry 0 belongs to READ_EXTERNAL_STORAGE, the first permission in the array
            // requested by imageViewClick.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialogForCameraGallery()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {       /*Check if the permission is rejected and show a message that without permission application can't work*/
                // shouldShowRequestPermissionRationale returns false once the user has chosen not
                // to be asked again; both branches show the same alert, so it appears when either
                // result is false.
                val rejectedPermission1 = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val rejectedPermission2 = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                if (!rejectedPermission1) {
                    alertDialogWithOKButton(getString(R.string.storagePermission))
                }
                else if (!rejectedPermission2) {
                    alertDialogWithOKButton(getString(R.string.storagePermission))
                }
            }
        }
    }

    /*
    *get user image
    * image selected from camera or gallery
    * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled picker leaves mImageFile and the views unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.CAMERA_INTENT) {
                // The camera branch reads the file mImageFile already points to, resizes it,
                // corrects its orientation, and then replaces mImageFile with a new file written
                // from the processed bitmap.
                val mInImage = mImageFile
                var mBitmap = BitmapFactory.decodeFile(mInImage!!.path)
                mBitmap = FilesFunctions.getResizedBitmap(mBitmap, 700, 700)
                mBitmap = FilesFunctions.changeImageOrientation(mInImage.path, mBitmap)
                mImageFile = FilesFunctions.createFileFromBitMap(mBitmap)
                Picasso.with(context).load((mImageFile!!.absoluteFile)).into(circularImageView)
            }
            else if (requestCode == Constants.GALLERY_INTENT) {
                // data!! throws if the gallery returns no intent; here orientation is corrected
                // before the resize, the reverse of the camera branch.
                val filePath = FilesFunctions.getPathFromData(activity!!, data!!)
                var bitmap = MediaStore.Images.Media.getBitmap(activity!!.contentResolver, data.data)
                bitmap = FilesFunctions.changeImageOrientation(filePath, bitmap)
                bitmap = FilesFunctions.getResizedBitmap(bitmap, 700, 700)
                circularImageView.setImageBitmap(bitmap)
                mImageFile = FilesFunctions.createFileFromBitMap(bitmap)
            }
            else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    try {
                        val addressData = data.getParcelableExtra<AddressData?>("ADDRESS_INTENT")
                        // Only the first line of the first address is shown, and only when the
                        // list has at least one entry.
                        if (addressData!=null && addressData?.addressList!=null && (addressData?.addressList)!!.size > 0) {
                            textViewAddress.text = addressData?.addressList!![0].getAddressLine(0)
                            latitude = addressData?.latitude.toString()
                            lontitude = addressData?.longitude.toString()
                        }
                    } catch (e: Exception) {
                        Log.e("MainActivity", e.message ?: "")
                    }
                }
            }
        }
    }


    @OnClick(R.id.textViewAddress)
    fun pickAddress() {
        // The picker opens centred on the coordinates held statically in BaseActivity, with the
        // coordinates shown and a normal map type.
        val builder = PlacePicker.IntentBuilder()
                .setLatLong(BaseActivity.latitude, BaseActivity.longitude)
                .showLatLong(true)
                .setMapType(MapType.NORMAL)

        // The request code must match the branch in onActivityResult that reads ADDRESS_INTENT.
        startActivityForResult(builder.build(mContext as AppCompatActivity), 100)
    }

    fun setSwitchListener() {

        switchCB.setOnClickListener(object : View.OnClickListener {


            override fun onClick(v: View?) {
                // A Switch toggles before its click listener runs, so isChecked is already the new
                // state. ISONLINE is written before the reply arrives, and onChangeStatus corrects
                // it later.
                if (switchCB.isChecked()) {
                    SharedPref.getInstance().setString(Constants.ISONLINE, "1")
                    mPresenter.shopStatus("1",
                            "update", SharedPref.mInstance.getString(Constants.USER_ID))
                }
                else {
                    mPresenter.shopStatus("0",
                            "update", SharedPref.mInstance.getString(Constants.USER_ID))
                    SharedPref.getInstance().setString(Constants.ISONLINE, "0")
                }
            }

        })
    }

    /**
     * The label is set together with the checked state, so the two always agree after each call.
     */
    fun setSwitchData() {

        if (SharedPref.getInstance().getString(Constants.ISONLINE).equals("1")) {
            switchCB.isChecked = true
            switchCB.text = "Store open"
        } else {
            switchCB.isChecked = false
            switchCB.text = "Store close"
        }
    }

    /**
     * On success, ISONLINE becomes the requested status. On failure, it becomes the opposite,
     * which is the state before the toggle. For example, the user switches on, the listener stores
     * "1", and the request fails with status "1", so "0" is stored and the switch redraws as
     * unchecked with "Store close".
     */
    override fun onChangeStatus(status: String, isSuccess: Boolean) {

        if (isSuccess) {
            showFeedBackMessage("Store status changed successfully")
            if (status.equals("1")) {
                SharedPref.getInstance().setString(Constants.ISONLINE, "1")
            } else {
                SharedPref.getInstance().setString(Constants.ISONLINE, "0")
            }
        } else {
            if (status.equals("1")) {
                SharedPref.getInstance().setString(Constants.ISONLINE, "0")
            } else {
                SharedPref.getInstance().setString(Constants.ISONLINE, "1")
            }
        }
        setSwitchData()
    }
}
