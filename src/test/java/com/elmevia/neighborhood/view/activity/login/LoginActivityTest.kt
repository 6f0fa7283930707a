/*
 * Tests the login screen against the stub server. A correct phone and password open HomeActivity
 * and save the user's fields and currency. An empty or wrong password shows a message and saves
 * nothing. It also checks the country-to-currency mapping, the language dialog that saves a choice
 * and recreates the activity, and the show/hide password label. Finally it checks the terms and
 * privacy links that open MyWebViewActivity. The controller is rebuilt before each test, and login
 * always reads its current activity, which matters once recreation swaps it.
 */
package com.elmevia.neighborhood.view.activity.login

import android.Manifest
import android.content.Intent
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.TestSupport
import com.elmevia.neighborhood.TestSupport.click
import com.elmevia.neighborhood.model.login.LoginResponse
import com.elmevia.neighborhood.model.login.User
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.MyPasswordTransformationMethod
import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.view.activity.MyWebViewActivity
import com.elmevia.neighborhood.view.activity.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private lateinit var controller: ActivityController<LoginActivity>
    /**
     * A getter rather than a stored value, so after a recreate it returns the new activity.
     */
    private val login get() = controller.get()
    private val pref get() = SharedPref.getInstance()

    @After
    fun closeScreens() = TestSupport.closeScreens()

    @Before
    fun start() {
        TestSupport.freshServer()
        // With the permission granted the location client starts without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
    }

    private fun typeAndGetStarted(phone: String, password: String) {
        login.findViewById<EditText>(R.id.editTextPhoneNumber).setText(phone)
        login.findViewById<EditText>(R.id.editTextloginPassword).setText(password)
        click(login.findViewById(R.id.buttonGetStarted))
    }

    /**
     * Feeds a fixed user straight into onSuccessfullyLogin with only the country varied. It
     * returns the CURRENCY value that handling saved.
     */
    private fun loginWithCountry(country: String): String {
        login.onSuccessfullyLogin(LoginResponse().apply {
            user = User().apply {
                id = "1"; name = "Asha"; profilePic = ""; service = "1"; storeName = "Asha Stores"
                address1 = ""; address = ""; phone = "9876543210"; this.country = country
            }
        })
        return pref.getString(Constants.CURRENCY)
    }

    @Test
    fun logsInAndOpensHomeWithUserAndCurrencySaved() {
        typeAndGetStarted("9876543210", "secret1")
        // peek leaves the intent queued, so the next line can still take it.
        TestSupport.idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val home = shadowOf(login).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, home.flags)
        // The values come from the server's login answer for this phone, not from anything typed.
        // The seed store's country "IN" yields currency "Rs", and delivery charge, online flag,
        // delivery type and purchNag arrive as "20", "1", "1" and "0".
        assertEquals(listOf("1", "Asha", "Asha Stores", "1", "9876543210", "IN", "20", "1", "1", "0", "Rs"),
            listOf(Constants.USER_ID, Constants.USER_NAME, Constants.USER_STORE_NAME, Constants.USER_SERVICE,
                Constants.USER_PHONE, Constants.COUNTRY, Constants.DEL_CHARGES, Constants.ISONLINE,
                Constants.DEL_TYPE, Constants.purchNag, Constants.CURRENCY).map { pref.getString(it) })
    }

    @Test
    fun emptyAndWrongPasswordShowTheirMessages() {
        typeAndGetStarted("9876543210", "")
        // Asserted with no wait: the empty-password message shows without any server round trip.
        assertTrue(TestSupport.texts(login).contains("Please enter password"))
        typeAndGetStarted("9876543210", "wrong1")
        TestSupport.idleUntil { TestSupport.texts(login).contains("Wrong password") }
        // USER_ID is still "" after the wrong password, so the failed login saved no user.
        assertEquals("", pref.getString(Constants.USER_ID))
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    @Test
    fun currencyFollowsNumericAndIsoCountryCodes() {
        // Both numeric and ISO codes are accepted: "9" and "KE" both give KSh. "FR" gives "Rs",
        // the same as the seed store's IN.
        assertEquals("KSh", loginWithCountry("9"))
        assertEquals("BWP", loginWithCountry("13"))
        assertEquals("TSh", loginWithCountry("16"))
        assertEquals("KSh", loginWithCountry("KE"))
        assertEquals("MXN", loginWithCountry("MX"))
        assertEquals("Rs", loginWithCountry("FR"))
    }

    @Test
    fun languageContinueSavesTheLanguageAndRecreates() {
        val before = login
        click(login.findViewById(R.id.llchangeLang))
        val dialog = ShadowDialog.getLatestDialog()
        // Continue with no language checked only shows "Please Select Language" and leaves the
        // dialog open.
        click(dialog.findViewById(R.id.btnContinue))
        assertTrue(TestSupport.texts(login).contains("Please Select Language"))
        assertTrue(dialog.isShowing)
        dialog.findViewById<CheckBox>(R.id.radioFrench).isChecked = true
        // With French checked, Continue saves "fr", destroys the old activity and leaves the
        // controller holding a new one running in French.
        click(dialog.findViewById(R.id.btnContinue))
        assertEquals("fr", pref.getString(Constants.LANGUAGE))
        assertTrue(before.isDestroyed)
        assertNotSame(before, controller.get())
        assertEquals("fr", controller.get().resources.configuration.locale.language)
    }

    @Test
    fun showHideTogglesPasswordAndLabel() {
        val password = login.findViewById<EditText>(R.id.editTextloginPassword)
        val label = login.findViewById<TextView>(R.id.textViewShow)
        click(label)
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)
        assertEquals("Hide", label.text.toString())
        click(label)
        assertTrue(password.transformationMethod is MyPasswordTransformationMethod)
        assertEquals("Show", label.text.toString())
    }

    @Test
    fun termsAndPrivacyLinksOpenTheWebPage() {
        val text = login.findViewById<TextView>(R.id.TC_PP_text)
        (text.text as Spanned).getSpans(0, 33, ClickableSpan::class.java).single().onClick(text)
        val terms = shadowOf(login).nextStartedActivity
        // The web activity is built from the started intent to check the title and URL it actually
        // loads.
        val web = Robolectric.buildActivity(MyWebViewActivity::class.java, terms).setup().get()
        assertEquals("Terms & Conditions", web.findViewById<TextView>(R.id.hdr_title).text.toString())
        assertEquals("https://portal.example/terms/", shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        // The privacy link is a separate view, so its intent extras (url and title) are checked
        // directly.
        click(login.findViewById(R.id.privacyTV))
        val privacy = shadowOf(login).nextStartedActivity
        assertEquals(MyWebViewActivity::class.java.name, privacy.component!!.className)
        assertEquals("https://portal.example/privacy-policy-neighborhood-app/", privacy.getStringExtra("url"))
        assertEquals("Privacy Policy", privacy.getStringExtra("title"))
    }
}
