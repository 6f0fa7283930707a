/*
 * Lets a user edit a product that arrives as JSON in the "data" intent extra. The name, price,
 * description and image fields are prefilled, and the image can be replaced through the camera or
 * the gallery once storage permission is settled. onCreate parses the product and fills the
 * fields. Tapping the image runs the permission check and then the camera/gallery chooser.
 * onActivityResult turns the picked picture into a new mImageFile. The update button sends the
 * field text and mImageFile to the presenter, which reports back through the UpdateProductView
 * callbacks, and a successful update closes the screen.
 */
package com.elmevia.neighborhood.view.activity.updateProduct

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.addProduct.AddProductResponse
import com.elmevia.neighborhood.model.getProductsList.Product
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.FilesFunctions
import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.view.activity.BaseActivity
import com.elmevia.neighborhood.view.activity.updateProduct.presenter.UpdateProductPresenter
import com.elmevia.neighborhood.view.activity.updateProduct.view.UpdateProductView
import de.hdodenhof.circleimageview.CircleImageView

class UpdateProductActivity : BaseActivity(),UpdateProductView{
    @BindView(R.id.rooLayout) lateinit var rooLayout: CoordinatorLayout
    @BindView(R.id.imageView) lateinit var imageView: CircleImageView
    @BindView(R.id.editTextName) lateinit var editTextName: EditText
    @BindView(R.id.editTextPrice) lateinit var editTextPrice: EditText
    @BindView(R.id.editTextDescrition) lateinit var editTextDescrition: EditText
    /**
     * Built on first access, which in this code is the update click, and given this activity for
     * both arguments.
     */
    val presenter : UpdateProductPresenter by lazy {
        UpdateProductPresenter(this,this)
    }
    /**
     * Set in onCreate before initView runs, so every later handler can read it.
     */
    lateinit var product : Product
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_product)
        // Must run before initView, because the lateinit view fields are only assigned by this
        // binding.
        ButterKnife.bind(this)
        val jsonToPassObject = intent.getStringExtra("data")
        // The product is rebuilt from the JSON string stored under the "data" extra.
        product = Gson().fromJson(jsonToPassObject, Product::class.java)
        initView()
    }
    @OnClick(R.id.buttonUpdate)
    fun update(){
        // Throws if the parsed product has no id. The image is whatever file was last stored, so
        // an update without picking an image sends the file from mImageFile as it stands.
        presenter.updateProduct(product.id!!,
            "EditProducts",editTextName.text.toString(),
            SharedPref.getInstance().getString(Constants.USER_ID),
            editTextPrice.text.toString(),editTextDescrition.text.toString(),mImageFile)
    }
    @OnClick(R.id.imageViewBackBTN)
    fun back(){
        // Calls the base class's back handling directly.
        super.onBackPressed()
    }
    fun initView(){
        editTextName.setText(product.name)
        editTextPrice.setText(product.price)
        editTextDescrition.setText(product.description)
        // When the image URL is empty, Glide is skipped and the layout's own picture stays in
        // place.
        if(product.image.isNotEmpty())
            Glide.with(this).load(product.image).into(imageView)
    }
    @OnClick(R.id.imageView)
    fun imageViewClick() {
        val requestedPermissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val result = requestedPermissions.let { checkPermission(it) }
        // A positive result from checkPermission triggers the runtime request, and zero or less
        // opens the chooser at once.
        if (0 < result) {
            ActivityCompat.requestPermissions(this, requestedPermissions, Constants.REQUEST_PERMISSION)
        } else
            dialogForCameraGallery()
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An empty grantResults array, as from an interrupted request, leads to no action.
        if (requestCode == Constants.REQUEST_PERMISSION && grantResults.isNotEmpty()) {
            // Only the first entry, READ_EXTERNAL_STORAGE in the order requested, decides whether
            // the chooser opens.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                dialogForCameraGallery()
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A denied permission without rationale means "don't ask again" was chosen
                val showWriteRationale =
                    shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val showReadRationale =
                    shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                // Either permission lacking a rationale shows the same storage message, and if
                // both still have one, nothing is shown so the user can tap again.
                if (!showWriteRationale) {
                    alertDialogWithOKButton(getString(R.string.storagePermission))
                } else if (!showReadRationale) {
                    alertDialogWithOKButton(getString(R.string.storagePermission))
                }
            }
        }
    }
    override fun showFeedBackMessage(message: String) {
        baseshowFeedbackMessage(rooLayout,message)
    }
    override fun showProgressBar(message: String) {
        baseShowProgressBar(message)
    }
    override fun hideProgressBar() {
        baseHideProgressDialog()
    }
    /**
     * The response body is not read; closing the activity returns to the previous screen.
     */
    override fun OnSuccessfullyUpdate(res: AddProductResponse) {
        finish()
    }
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.CAMERA_INTENT) {
                // The camera writes to the file from mImageFile, so its path is read before
                // the new file replaces it. The orientation fix reads that original path, not the
                // resized bitmap.
                val image = BitmapFactory.decodeFile(mImageFile!!.path)
                // Scaled toward 700 by 700 before the orientation fix is applied.
                val resizedImage = FilesFunctions.getResizedBitmap(image, 700, 700)
                val newimage = FilesFunctions.changeImageOrientation(mImageFile!!.path, resizedImage)
                imageView.setImageBitmap(newimage)
                // Replacing mImageFile means a later update sends the processed bitmap's file
                // rather than the raw camera output.
                mImageFile = FilesFunctions.createFileFromBitMap(newimage)
            } else if (requestCode == Constants.GALLERY_INTENT) {
                // Throws if the gallery returned no intent; the resolved path is only used to read
                // the orientation.
                val path = FilesFunctions.getPathFromData(this, data!!)
                val bitmap =
                    MediaStore.Images.Media.getBitmap(this.contentResolver, data.data)
                // In this branch the orientation is fixed first and the resize comes second, the
                // reverse of the camera branch.
                val newbitmap = FilesFunctions.changeImageOrientation(path, bitmap)
                val resizedImage = FilesFunctions.getResizedBitmap(newbitmap, 700, 700)
                imageView.setImageBitmap(resizedImage)
                mImageFile = FilesFunctions.createFileFromBitMap(resizedImage)
            }
        }
    }
}
