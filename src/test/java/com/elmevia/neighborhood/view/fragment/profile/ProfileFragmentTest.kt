/*
 * Exercises the profile tab of the home screen against a freshly set up server, logged in as the
 * seed store, with its address, address line and an empty picture saved in SharedPref. openProfile
 * builds a new HomeActivity, selects the profile item and waits for ProfileFragment, keeping the
 * activity in home for the click and showsText helpers. Tests act on the screen, then confirm the
 * result in three places: screen texts, SharedPref values, and the user record the server returns
 * from a fresh login through serverUser. The picture and address tests answer the camera and place
 * picker intents themselves with receiveResult.
 */
package com.elmevia.neighborhood.view.fragment.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.os.Environment
import android.provider.MediaStore
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.TestSupport
import com.elmevia.neighborhood.TestSupport.idleUntil
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.view.activity.SplashActivity
import com.elmevia.neighborhood.view.activity.home.HomeActivity
import com.elmevia.neighborhood.view.activity.login.LoginActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.townlabour.com.newDesign.placepicker.AddressData
import com.townlabour.com.newDesign.placepicker.PlacePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    private lateinit var server: StubServer
    private lateinit var home: HomeActivity
    /**
     * A getter, so each use calls SharedPref.getInstance() anew.
     */
    private val pref get() = SharedPref.getInstance()

    @After
    fun closeScreens() = TestSupport.closeScreens()

    @Before
    fun setUp() {
        server = TestSupport.freshServer()
        TestSupport.loginAsSeedStore()
        // The rest of what login saves for the seed store.
        pref.setString(Constants.USER_ADDRESS, "12 MG Road, Bengaluru")
        pref.setString(Constants.USER_ADDRESS_LINE, "Near City Market")
        pref.setString(Constants.USER_PROFILE_PIC, "")
    }

    private fun openProfile(): ProfileFragment {
        // Reassigns home on every call, and the helpers below read it, so openProfile must run
        // before them.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationBar).selectedItemId = R.id.menu_profile
        idleUntil { home.supportFragmentManager.findFragmentById(R.id.frameLayout) is ProfileFragment }
        return home.supportFragmentManager.findFragmentById(R.id.frameLayout) as ProfileFragment
    }

    /**
     * Idles the main looper after the click, so work the click posted, such as a dialog, runs
     * before the test looks.
     */
    private fun click(id: Int) = home.findViewById<TextView>(id).performClick().also { ShadowLooper.idleMainLooper() }
    private fun showsText(text: String) = TestSupport.texts(home).contains(text)

    /** The seed store as the stand-in server keeps it, read through a login. */
    private fun serverUser(): JsonObject {
        val c = URL(server.baseUrl()).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("action=login&phone=9876543210&password=secret1".toByteArray()) }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("user")
    }

    @Test
    fun showsSavedProfileAndUpdatesWithoutPicture() {
        openProfile()
        val shown = TestSupport.texts(home)
        // t is the failure message, naming whichever expected text is missing; 20 is the saved
        // delivery charge.
        for (t in listOf("Asha Stores", "owner at Asha Stores", "12 MG Road, Bengaluru", "Near City Market",
                "9876543210", "Asha", "20", "Rs", "Store open")) assertTrue(t, shown.contains(t))
        home.findViewById<EditText>(R.id.delchED).setText("35")
        home.findViewById<EditText>(R.id.textViewAddressLine).setText("Gate 2")
        click(R.id.textViewUpdate)
        // The second wait polls the server record, so the assertions below do not read it before
        // the new address line is stored.
        idleUntil { showsText("Profile updated") }
        idleUntil { serverUser().get("address1").asString == "Gate 2" }
        val user = serverUser()
        assertEquals("35", user.get("deliverycharge").asString)
        // No picture was picked, so profilePic stays empty and the main address is unchanged.
        assertEquals("", user.get("profilePic").asString)
        assertEquals("12 MG Road, Bengaluru", user.get("address").asString)
        // The update is also saved locally: delivery charge under DEL_CHARGES, address line under
        // USER_ADDRESS_LINE.
        assertEquals("35", pref.getString(Constants.DEL_CHARGES))
        assertEquals("Gate 2", pref.getString(Constants.USER_ADDRESS_LINE))
    }

    @Test
    fun updatesWithCameraPicture() {
        val fragment = openProfile()
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // One shared storage, as on a device (Robolectric splits it), with its Pictures folder.
        TestSupport.cameraStorage()
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs()
        click(R.id.imageView)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textViewTakePic).performClick()
        val camera = shadowOf(home).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera writes its photo into the file the fragment handed it.
        FileOutputStream(fragment.mImageFile!!).use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result carries no data, so the fragment has to use the file it created for the
        // capture.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null)
        click(R.id.textViewUpdate)
        idleUntil { showsText("Profile updated") }
        val pic = serverUser().get("profilePic").asString
        // The stored picture must be a URL on the same server under /files/: the prefix is the
        // base URL up to /api/ followed by /files/.
        assertTrue(pic, pic.startsWith(server.baseUrl().substringBefore("/api/") + "/files/"))
        assertEquals(pic, pref.getString(Constants.USER_PROFILE_PIC))
    }

    @Test
    fun addressFromPlacePickerIsSent() {
        openProfile()
        // Clicks the address field, checks that the place picker was started, answers it with data
        // under the ADDRESS_INTENT extra, and returns what the field shows afterwards.
        fun pick(data: AddressData): String {
            click(R.id.textViewAddress)
            val picker = shadowOf(home).nextStartedActivity
            assertEquals(PlacePickerActivity::class.java.name, picker.component!!.className)
            shadowOf(home).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("ADDRESS_INTENT", data))
            return home.findViewById<TextView>(R.id.textViewAddress).text.toString()
        }
        // A pick without any address leaves the field as it was.
        assertEquals("12 MG Road, Bengaluru", pick(AddressData(1.0, 2.0, emptyList())))
        val address = Address(Locale.US).apply { setAddressLine(0, "5 Park Street, Kolkata") }
        assertEquals("5 Park Street, Kolkata", pick(AddressData(22.55, 88.35, listOf(address))))
        click(R.id.textViewUpdate)
        idleUntil { serverUser().get("address").asString == "5 Park Street, Kolkata" }
        val user = serverUser()
        // The coordinates from AddressData reach the server as the strings 22.55 and 88.35.
        assertEquals("22.55", user.get("latitude").asString)
        assertEquals("88.35", user.get("longitude").asString)
        assertEquals("5 Park Street, Kolkata", pref.getString(Constants.USER_ADDRESS))
    }

    @Test
    fun refusedUpdateShowsServerMessage() {
        openProfile()
        // An empty delivery charge is still submitted, and the server's refusal message is
        // expected on screen.
        home.findViewById<EditText>(R.id.delchED).setText("")
        click(R.id.textViewUpdate)
        idleUntil { showsText("deliverycharge is required") }
        // After the refusal the latest dialog must be closed, and the server keeps the old charge
        // of 20.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("20", serverUser().get("deliverycharge").asString)
    }

    @Test
    fun switchClosesStore() {
        openProfile()
        val switch = home.findViewById<Switch>(R.id.switchCB)
        // In the seed state the switch starts checked, and one click turns the store off.
        switch.performClick()
        idleUntil { showsText("Store status changed successfully") }
        assertFalse(switch.isChecked)
        assertEquals("Store close", switch.text.toString())
        assertEquals("0", pref.getString(Constants.ISONLINE))
        assertEquals("0", serverUser().get("onlinestatus").asString)
    }

    @Test
    fun refusedSwitchGoesBack() {
        // An id the server is not expected to know, so the status change is refused.
        pref.setString(Constants.USER_ID, "99")
        openProfile()
        val switch = home.findViewById<Switch>(R.id.switchCB)
        switch.performClick()
        // The click unchecks at once. After the refusal the switch returns to checked, and its
        // text, the pref and the server all still say open.
        assertFalse(switch.isChecked)
        idleUntil { switch.isChecked }
        assertEquals("Store open", switch.text.toString())
        assertEquals("1", pref.getString(Constants.ISONLINE))
        assertEquals("1", serverUser().get("onlinestatus").asString)
    }

    @Test
    fun logOutClearsAndOpensLogin() {
        openProfile()
        click(R.id.textViewLogOut)
        val login = shadowOf(home).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Login starts as a new task that clears the old one, so back cannot return to home.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, login.flags)
        assertEquals("", pref.getString(Constants.USER_ID))
        assertEquals("", pref.getString(Constants.USER_STORE_NAME))
        // With the user id now empty, a new splash screen must route to login; idling the looper
        // two seconds lets its delayed work run.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
