/*
 * Drives store registration against the stub server, starting at the login screen. The flow runs
 * through the location fix, the form, two document pictures and the OTP dialog, then a follow-up
 * login. IndiaGeocoder replaces Geocoder so any fix resolves to one Mumbai address unless nowhere
 * is set. Gallery answers a content URI with its path in the _data column. The helpers run in
 * order: beforeLocationFix, locationFix, registerScreen, fillAndContinue and typeOtp. setUp resets
 * the geocoder switch and the static BaseActivity coordinates, which would otherwise carry over
 * between tests.
 */
package com.elmevia.neighborhood.view.activity.register

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.TestSupport
import com.elmevia.neighborhood.model.login.LoginResponse
import com.elmevia.neighborhood.model.login.User
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.view.activity.BaseActivity
import com.elmevia.neighborhood.view.activity.home.HomeActivity
import com.elmevia.neighborhood.view.activity.login.LoginActivity
import com.elmevia.neighborhood.web.WebServices
import com.elmevia.neighborhood.web.handler.LoginHandler
import com.townlabour.com.newDesign.placepicker.AddressData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubserver.StubServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RegisterActivityTest.IndiaGeocoder::class])
class RegisterActivityTest {

    /** The Geocoder answers one address in India for any position, or none where a test says so. */
    @Implements(Geocoder::class)
    class IndiaGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = if (nowhere) listOf() else
            listOf(Address(Locale.US).apply { setAddressLine(0, "12 MG Road, Mumbai"); countryCode = "IN"; locality = "Mumbai" })

        companion object {
            // Static state shared across tests, so setUp resets it to false.
            var nowhere = false
        }
    }

    /** A gallery: content://test.gallery/<file path> answers the _data column MediaStore gives. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(uri.path)) }
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Writes are not supported: insert gives null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private lateinit var server: StubServer
    private lateinit var login: LoginActivity
    /**
     * One number is used for the form, the lastOtp lookup and the follow-up login.
     */
    private val phone = "9123456789"

    @After
    fun closeScreens() = TestSupport.closeScreens()

    @Before
    fun setUp() {
        server = TestSupport.freshServer()
        TestSupport.cameraStorage()
        IndiaGeocoder.nowhere = false
        // The coordinates are static on BaseActivity, so zeroing them keeps a previous test's fix
        // from counting here.
        BaseActivity.latitude = 0.0
        BaseActivity.longitude = 0.0
        // Location lets the fix start without a permission request. The two storage permissions
        // cover the camera and gallery picks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Writes a 40 by 30 JPEG at quality 90, a real image file for the upload paths to read.
     */
    private fun jpeg(file: File) = file.outputStream().use {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }

    /** The register screen opened from the login screen, still waiting for a location fix. */
    private fun beforeLocationFix(): ActivityController<RegisterActivity> {
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.textViewRegister).performClick()
        // Built from the intent the login screen started, so it receives whatever that intent
        // carries.
        val screen = Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        idleFor(50)
        // After 50 ms the progress dialog must be showing the getting-location text, confirming
        // that no fix has arrived yet.
        assertTrue(TestSupport.texts(screen.get().mDialogProgress!!.window!!.decorView).contains(screen.get().getString(R.string.getting_location)))
        return screen
    }

    private fun locationFix() {
        // The simulated fix goes through the LocationManager taken from the login activity.
        val lm = login.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 19.07; longitude = 72.87; time = System.currentTimeMillis()
        })
        // 200 ms lets the fix, the geocoder answer and the screen's follow-up work run.
        idleFor(200)
    }

    /** From the login screen's location fix to the register screen with its categories and cities. */
    private fun registerScreen(): RegisterActivity {
        val register = beforeLocationFix().get()
        locationFix()
        // The city spinner's adapter and the category items both arrive from the server; the test
        // waits for both.
        TestSupport.idleUntil { register.findViewById<Spinner>(R.id.citySP).adapter != null && register.items.isNotEmpty() }
        assertEquals("12 MG Road, Mumbai", register.findViewById<TextView>(R.id.textViewAddress).text.toString())
        assertEquals("IN", register.countryCode)
        assertEquals(listOf(19.07, 72.87), listOf(register.mainlatitude, register.mainlongitude))
        return register
    }

    /**
     * Taps a document box and then a choice in mDialog, and returns the intent that choice
     * started.
     */
    private fun document(register: RegisterActivity, box: Int, item: Int): Intent {
        register.findViewById<View>(box).performClick()
        register.mDialog!!.findViewById<View>(item)!!.performClick()
        idleFor(10)
        return shadowOf(register).nextStartedActivity
    }

    /** Fills every field; documents only when asked. Continue then sends `sendotp`. */
    private fun fillAndContinue(register: RegisterActivity, docs: Int = 2) {
        register.findViewById<EditText>(R.id.editTextName).setText("Ravi")
        register.findViewById<View>(R.id.linearLayoutSelectService).performClick()
        idleFor(100)
        val list = register.mPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvCategoryList)
        // Position 1 in the category list is Bakery; the register test later finds it saved as
        // service "2".
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleFor(10)
        assertEquals("Bakery", register.findViewById<TextView>(R.id.textViewService).text.toString())
        register.findViewById<EditText>(R.id.editTextStoreName).setText("Ravi Bakes")
        register.findViewById<EditText>(R.id.editTextPhone).setText(phone)
        register.findViewById<EditText>(R.id.editTextPassword).setText("bake55")
        if (docs > 0) {
            val camera = document(register, R.id.document1LL, R.id.textViewTakePic)
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
            assertTrue(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://"))
            // The camera would write to the output URI, so a JPEG is written into mImageFile
            // before the result arrives with null data.
            jpeg(register.mImageFile!!)
            shadowOf(register).receiveResult(camera, Activity.RESULT_OK, null)
        }
        if (docs > 1) {
            val pick = document(register, R.id.document2LL, R.id.textViewGallery)
            assertEquals(Intent.ACTION_PICK, pick.action)
            val picture = File(register.cacheDir, "shop.jpg").also { jpeg(it) }
            // The URI's path is the file's own path, which is what Gallery returns as _data.
            val uri = Uri.parse("content://test.gallery" + picture.path)
            // The provider must be registered before the result is delivered so the _data query
            // resolves.
            Robolectric.setupContentProvider(Gallery::class.java, "test.gallery")
            shadowOf(register.contentResolver).registerInputStream(uri, picture.inputStream())
            shadowOf(register).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        }
        register.findViewById<RadioButton>(R.id.appointmentStoreRB).isChecked = true
        register.findViewById<View>(R.id.townDeliveryCB).performClick()
        // City index 1 reaches the server as city "2", as the raw login answer below shows.
        register.findViewById<Spinner>(R.id.citySP).setSelection(1)
        register.findViewById<EditText>(R.id.emailET).setText("ravi@example.com")
        idleFor(10)
        register.findViewById<View>(R.id.buttonContinue).performClick()
    }

    private fun typeOtp(register: RegisterActivity, code: String) {
        listOf(register.editText1, register.editText2, register.editText3, register.editText4)
            .forEachIndexed { i, box -> box.setText(code.substring(i, i + 1)) }
        register.otpDialog!!.findViewById<View>(R.id.textViewVerify).performClick()
    }

    @Test
    fun registersStoreThatThenLogsIn() {
        val register = registerScreen()
        fillAndContinue(register)
        TestSupport.idleUntil { register.otpDialog?.isShowing == true }
        typeOtp(register, server.lastOtp(phone))
        TestSupport.idleUntil { shadowOf(register).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(register).nextStartedActivity.component!!.className)
        val pref = SharedPref.getInstance()
        assertEquals("Ravi Bakes", pref.getString(Constants.USER_STORE_NAME))
        assertEquals("2", pref.getString(Constants.USER_SERVICE))
        assertEquals("IN", pref.getString(Constants.COUNTRY))

        var user: User? = null
        WebServices.mInstance.loginUser("bake55", Constants.LOGIN, phone, "", "", "", "", object : LoginHandler {
            override fun onSuccess(response: LoginResponse) { user = response.user }
            // Throwing in onFail makes a failed login fail the test instead of leaving user null
            // until the wait gives up.
            override fun onFail(error: String) = throw AssertionError(error)
        })
        TestSupport.idleUntil { user != null }
        // The server's login answer echoes the registered store's name, service, address and
        // country, along with purchNag and del_type.
        assertEquals(listOf("Ravi", "1", "1", "2", "12 MG Road, Mumbai", "IN"),
            listOf(user!!.name, user!!.purchNag, user!!.del_type, user!!.service, user!!.address, user!!.country))
        // The city and email the app does not read back: the server's own login answer holds them.
        val raw = URL(server.baseUrl()).openConnection() as HttpURLConnection
        raw.doOutput = true
        raw.outputStream.use { it.write("action=login&phone=$phone&password=bake55".toByteArray()) }
        val answer = raw.inputStream.reader().readText()
        assertTrue(answer, answer.contains("\"city\":\"2\"") && answer.contains("\"email\":\"ravi@example.com\""))
    }

    @Test
    fun wrongOtpIsRefused() {
        val register = registerScreen()
        fillAndContinue(register)
        TestSupport.idleUntil { register.otpDialog?.isShowing == true }
        // Chooses a code that differs from the issued one: "1234", or "4321" when the server
        // issued "1234".
        typeOtp(register, if (server.lastOtp(phone) == "1234") "4321" else "1234")
        idleFor(10)
        assertTrue(TestSupport.texts(register).contains("Invalid Otp"))
        assertTrue(register.otpDialog!!.isShowing)
        assertNull(shadowOf(register).nextStartedActivity)
    }

    @Test
    fun missingDocumentIsAskedFor() {
        val register = registerScreen()
        // docs = 1 adds only the camera document, so Continue must ask for the second one.
        fillAndContinue(register, docs = 1)
        idleFor(10)
        assertTrue(TestSupport.texts(register).contains(register.getString(R.string.please_upload_document)))
        // A null lastOtp shows no OTP was requested for this phone.
        assertNull(server.lastOtp(phone))
        assertFalse(register.otpDialog?.isShowing == true)
    }

    @Test
    fun beforeALocationFixServicesWaitAndLeavingEndsThePolling() {
        val screen = beforeLocationFix()
        val register = screen.get()
        // Tapping services before any fix leaves the screen waiting in a progress dialog.
        TestSupport.click(register.findViewById(R.id.linearLayoutSelectService))
        val waiting = register.mDialogProgress!!
        screen.pause().stop().destroy()
        waiting.dismiss()
        idleFor(500)
        // The same dialog object, still held after half a second past destroy, shows that no
        // further wait round replaced it.
        assertSame(waiting, register.mDialogProgress)
    }

    @Test
    fun positionWithoutAnAddressLeavesTheAddressToPick() {
        // With no geocoder result the address text stays empty, but the coordinates still come
        // from the fix.
        IndiaGeocoder.nowhere = true
        val register = beforeLocationFix().get()
        locationFix()
        assertEquals("", register.findViewById<TextView>(R.id.textViewAddress).text.toString())
        assertEquals(listOf(19.07, 72.87), listOf(register.mainlatitude, register.mainlongitude))
    }

    @Test
    fun pickedPlaceUpdatesAddress() {
        val register = registerScreen()
        register.findViewById<View>(R.id.textViewAddress).performClick()
        idleFor(10)
        val pick = shadowOf(register).nextStartedActivityForResult
        // The address tap starts a picker for a result with request code 100.
        assertEquals(100, pick.requestCode)
        val picked = Address(Locale.US).apply { setAddressLine(0, "7 Park Street, Kolkata") }
        // The picked AddressData goes under ADDRESS_INTENT. Its first address line and its
        // coordinates replace those from the location fix.
        shadowOf(register).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("ADDRESS_INTENT", AddressData(22.55, 88.35, listOf(picked))))
        assertEquals("7 Park Street, Kolkata", register.findViewById<TextView>(R.id.textViewAddress).text.toString())
        assertEquals(listOf(22.55, 88.35), listOf(register.mainlatitude, register.mainlongitude))
    }
}
