/*
 * Drives the product update screen under Robolectric against a freshly set up server, logged in as
 * the seed store. Each test reaches the screen through edit(), which builds the home screen once
 * per test, switches to the Store tab, clicks Edit on the first product row and launches the
 * update screen from the intent that click started. pick() answers the picture dialog, and
 * update() submits a new name and price, then waits until the resumed list shows them. The gallery
 * test routes its picked URI to GalleryProvider, which serves the file held in the companion field
 * picture, so that field must be set before the provider is queried.
 */
package com.elmevia.neighborhood.view.activity.updateProduct

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.widget.EditText
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.TestSupport
import com.elmevia.neighborhood.TestSupport.click
import com.elmevia.neighborhood.view.activity.home.HomeActivity
import com.elmevia.neighborhood.view.activity.products.ProductsFragment
import com.elmevia.neighborhood.view.activity.products.adapter.ProductsAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class UpdateProductActivityTest {

    @After
    fun closeScreens() = TestSupport.closeScreens()

    @Before
    fun server() {
        TestSupport.freshServer()
        TestSupport.loginAsSeedStore()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Shared between edit() calls in one test, so the second edit() reuses the same home screen
     * and its list already reflects the earlier update.
     */
    private lateinit var home: ActivityController<HomeActivity>
    /**
     * Looked up afresh on each access, since the fragment in frameLayout can be replaced; the cast
     * fails if the Store tab is not the one showing.
     */
    private val list get() = (home.get().supportFragmentManager.findFragmentById(R.id.frameLayout) as ProductsFragment).productsRV
    /**
     * Image URL of the first product in the adapter's data; throws if productList is null or
     * empty.
     */
    private fun image() = (list.adapter as ProductsAdapter).data.productList!![0].image

    /** Opens the Store tab, then Edit on its first row, which opens the update screen with the product. */
    private fun edit(): UpdateProductActivity {
        // Only the first call builds the home screen and waits for rows; later calls click Edit on
        // the list as it already is.
        if (!::home.isInitialized) {
            home = Robolectric.buildActivity(HomeActivity::class.java).setup()
            home.get().findViewById<BottomNavigationView>(R.id.bottomNavigationBar).selectedItemId = R.id.menu_store
            TestSupport.idleUntil { home.get().supportFragmentManager.findFragmentById(R.id.frameLayout) is ProductsFragment && list.childCount > 0 }
        }
        click(list.getChildAt(0).findViewById(R.id.editProduct))
        // nextStartedActivity removes the intent it returns, so each Edit click is read exactly
        // once here.
        val intent = shadowOf(home.get()).nextStartedActivity
        assertEquals(UpdateProductActivity::class.java.name, intent.component!!.className)
        // The update screen is built from that exact intent, so it receives whatever product data
        // the list put in it.
        return Robolectric.buildActivity(UpdateProductActivity::class.java, intent).setup().get()
    }

    /** Picks a picture (camera or gallery row of the dialog) and returns the request the screen started. */
    private fun pick(screen: UpdateProductActivity, row: Int): Intent {
        // Tapping the picture opens a chooser dialog, and the row id picks camera or gallery; the
        // screen then starts an activity for a result, which the test answers itself with
        // receiveResult.
        click(screen.findViewById(R.id.imageView))
        click(ShadowDialog.getLatestDialog().findViewById(row))
        return shadowOf(screen).nextStartedActivityForResult.intent
    }

    /** Update with a new name and price; back on the list (resumed), its first row shows them. */
    private fun update(screen: UpdateProductActivity, name: String, price: String) {
        screen.findViewById<EditText>(R.id.editTextName).setText(name)
        screen.findViewById<EditText>(R.id.editTextPrice).setText(price)
        click(screen.findViewById(R.id.buttonUpdate))
        // The screen is expected to finish after the update, and pausing then resuming home lets
        // the list reload. The last wait passes only when row 0's texts are exactly the name and
        // "Rs " plus the price, e.g. Brown Rice 1kg and Rs 140.
        TestSupport.idleUntil { screen.isFinishing }
        home.pause().resume()
        TestSupport.idleUntil { list.childCount > 0 && TestSupport.texts(list.getChildAt(0)) == listOf(name, "Rs $price") }
    }

    /**
     * Writes a 40 by 30 RGB JPEG into the file and returns that same file, so the call can be used
     * inline.
     */
    private fun jpeg(file: File) = file.also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) }

    /**
     * The image URL must change, and the file it points at must begin with 0xFF 0xD8, the JPEG
     * start-of-image marker. Each byte is masked with 0xFF because Kotlin bytes are signed.
     */
    private fun assertNewJpegImage(old: String) {
        assertNotEquals(old, image())
        assertEquals(listOf(0xFF, 0xD8), URL(image()).readBytes().take(2).map { it.toInt() and 0xFF })
    }

    @Test
    fun updateWithoutThenWithCameraPicture() {
        val screen = edit()
        // The fields open prefilled with the seed product's name, price and description.
        assertEquals(listOf("Basmati Rice 1kg", "120", "Long grain rice"),
            listOf(R.id.editTextName, R.id.editTextPrice, R.id.editTextDescrition).map { screen.findViewById<EditText>(it).text.toString() })
        val old = image()
        update(screen, "Brown Rice 1kg", "140")
        // Updating without picking a picture keeps the old image URL.
        assertEquals(old, image())

        val again = edit()
        // Called before the camera row is picked. The screen's mImageFile, made for the capture,
        // is then filled by jpeg() as a camera would, and the result carries no data intent.
        TestSupport.cameraStorage()
        val camera = pick(again, R.id.textViewTakePic)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        jpeg(again.mImageFile!!)
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, null)
        update(again, "Brown Rice 1kg", "150")
        assertNewJpegImage(old)
    }

    @Test
    fun updateWithGalleryPicture() {
        val screen = edit()
        val gallery = pick(screen, R.id.textViewGallery)
        assertEquals(Intent.ACTION_PICK, gallery.action)
        // Assigned before the provider is created or queried, since GalleryProvider reads it from
        // the companion object.
        picture = jpeg(File.createTempFile("pick", ".jpg"))
        Robolectric.buildContentProvider(GalleryProvider::class.java).create("media")
        // Whether the screen resolves this URI through query or openFile, both lead to picture.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        val old = image()
        update(screen, "Basmati Rice 1kg", "125")
        assertNewJpegImage(old)
    }

    /** The gallery's media provider: one picture, whose _data column names its file. */
    class GalleryProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(picture.path)) }
        /**
         * Ignores the URI and mode and opens picture read-only.
         */
        override fun openFile(uri: Uri, mode: String) = ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        /**
         * Kept in the companion because Robolectric constructs the provider, not the test. Reading
         * it before the gallery test assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var picture: File
    }
}
