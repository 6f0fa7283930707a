/*
 * Drives the forgot-password flow against the stub server. A phone entry requests an OTP, the
 * four-box dialog verifies it, and ResetPasswordActivity sets a new password. A direct WebServices
 * login then proves the new password works. Other cases cover a wrong code, an unregistered phone,
 * the update-check button and an empty new password. verify reads the issued code through
 * StubServer.lastOtp, so the OTP request must reach the server before the dialog is filled.
 */
package com.elmevia.neighborhood.view.activity.forgotPassword

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.TestSupport
import com.elmevia.neighborhood.model.login.LoginResponse
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.view.activity.login.LoginActivity
import com.elmevia.neighborhood.view.activity.resetPassword.ResetPasswordActivity
import com.elmevia.neighborhood.web.WebServices
import com.elmevia.neighborhood.web.handler.LoginHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ForgotPaaswordActivityTest {
    /**
     * Kept per test so verify can ask for the OTP issued to a phone.
     */
    private lateinit var server: StubServer

    @Before
    fun server() {
        server = TestSupport.freshServer()
    }

    private fun sendPhone(phone: String): ForgotPaaswordActivity {
        val activity = Robolectric.buildActivity(ForgotPaaswordActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.editTextPhoneNumber).setText(phone)
        activity.findViewById<View>(R.id.sendOtp).performClick()
        return activity
    }

    /** Sends the phone, types code(issued OTP) into the OTP dialog's four boxes and taps Verify. */
    private fun verify(code: (String) -> String): ForgotPaaswordActivity {
        val activity = sendPhone("9876543210")
        // Polls for a dialog that has the first OTP box, so an earlier dialog without it is not
        // taken as the OTP dialog.
        TestSupport.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.editText1) != null }
        val dialog = ShadowDialog.getLatestDialog()
        val typed = code(server.lastOtp("9876543210"))
        // typed must have at least four characters. Box i gets character i.
        listOf(R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4).forEachIndexed { i, id ->
            dialog.findViewById<EditText>(id).setText(typed[i].toString())
        }
        dialog.findViewById<View>(R.id.textViewVerify).performClick()
        return activity
    }

    @Test
    fun forgotAndResetThenLoginWithNewPassword() {
        val forgot = verify { it }
        // nextStartedActivity removes the intent from the queue, so it is read once and kept in
        // toReset.
        val toReset = shadowOf(forgot).nextStartedActivity
        assertEquals(ResetPasswordActivity::class.java.name, toReset.component!!.className)
        assertEquals("9876543210", toReset.getStringExtra("phone"))
        assertTrue(forgot.isFinishing)

        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, toReset).setup().get()
        reset.findViewById<EditText>(R.id.password).setText("newpass7")
        reset.findViewById<View>(R.id.resetPassword).performClick()
        var toLogin: Intent? = null
        // The intent is captured the moment it appears, because each nextStartedActivity call
        // consumes what it returns.
        TestSupport.idleUntil { shadowOf(reset).nextStartedActivity?.also { toLogin = it } != null }
        assertEquals(LoginActivity::class.java.name, toLogin!!.component!!.className)
        // Compared with equals, so the intent must carry exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, toLogin!!.flags)

        var login: String? = null
        // A login request with the new password; the handler records "ok" on success or the error
        // text on failure.
        WebServices.mInstance.loginUser("newpass7", Constants.LOGIN, "9876543210", "", "", "0", "0",
            object : LoginHandler {
                override fun onSuccess(response: LoginResponse) { login = "ok" }
                override fun onFail(error: String) { login = error }
            })
        TestSupport.idleUntil { login != null }
        assertEquals("ok", login)
    }

    @Test
    fun wrongCodeShowsInvalidOtp() {
        // Each digit is replaced by the next one modulo 10, so "1234" becomes "2345" and "9"
        // becomes "0". Every position then differs from the issued code.
        val forgot = verify { otp -> otp.map { '0' + (it - '0' + 1) % 10 }.joinToString("") }
        TestSupport.idleUntil { "Invalid Otp" in TestSupport.texts(forgot) }
        // A refused code starts no reset screen.
        assertNull(shadowOf(forgot).nextStartedActivity)
    }

    @Test
    fun unknownPhoneShowsServerMessage() {
        val forgot = sendPhone("9000000001")
        // The test expects the server's own text for a phone that was never registered.
        TestSupport.idleUntil { "This phone number is not registered" in TestSupport.texts(forgot) }
    }

    @Test
    fun updateCheckShowsItsOutcome() {
        val activity = Robolectric.buildActivity(ForgotPaaswordActivity::class.java).setup().get()
        // Texts captured before the click, so only new text can satisfy the wait.
        val before = TestSupport.texts(activity)
        activity.findViewById<View>(R.id.testTV).performClick()
        // The real in-app update library answers; no Play Store here, so it is its failure's message.
        TestSupport.idleUntil { (TestSupport.texts(activity) - before).any { "No update" in it || "Install Error" in it } }
    }

    @Test
    fun emptyPasswordShowsMessage() {
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java,
            Intent().putExtra("phone", "9876543210")).setup().get()
        reset.findViewById<View>(R.id.resetPassword).performClick()
        // Reading the message from resources keeps the check independent of the wording.
        TestSupport.idleUntil { reset.getString(R.string.please_enter_password) in TestSupport.texts(reset) }
    }
}
