/*
 * Checks the orders history tab of the home screen against a freshly set up server, logged in as
 * the seed store before each test. One test opens history and looks for a past order's customer
 * details, product lines and total. The other signs up a new store through raw form posts to the
 * server, switches the saved user id to it, and expects empty-list messages on both the requests
 * tab and the history tab.
 */
package com.elmevia.neighborhood.view.fragment.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.TestSupport
import com.elmevia.neighborhood.TestSupport.idleUntil
import com.elmevia.neighborhood.TestSupport.texts
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.view.activity.home.HomeActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class OrdersFragmentTest {
    private lateinit var server: StubServer

    @After
    fun closeScreens() = TestSupport.closeScreens()

    @Before
    fun server() {
        server = TestSupport.freshServer()
        TestSupport.loginAsSeedStore()
    }

    /**
     * Posts a URL-encoded form to the server's base URL and parses the JSON reply; doOutput makes
     * HttpURLConnection send a POST. Values in form must already be encoded, e.g. + for a space.
     */
    private fun post(form: String): JsonObject {
        val c = URL(server.baseUrl()).openConnection() as HttpURLConnection
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    private fun openHistory(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Switching tabs is immediate but the list fills later, so callers wait with idleUntil.
        home.findViewById<View>(R.id.menu_orders).performClick()
        return home
    }

    @Test
    fun historyListsPastOrdersWithTheirProducts() {
        val home = openHistory()
        // Exactly one history card is expected, so the wait never ends if any other order appears.
        idleUntil { home.findViewById<RecyclerView>(R.id.recyclerView).childCount == 1 }
        val shown = texts(home.findViewById<View>(R.id.recyclerView))
        listOf("Kavya Iyer", "9000000006", "3 Rose Lane, Bengaluru", "Basmati Rice 1kg", "Rs120", "Fresh Milk 1L",
            "Rs30", "Rs 150").forEach { assertTrue(it, it in shown) }
        // A customer who has only new orders must not appear in history.
        assertFalse("Ravi Kumar" in shown)
        assertFalse(home.findViewById<View>(R.id.msgTV).isShown)
    }

    @Test
    fun storeWithoutOrdersShowsMsgOnRequestsAndHistory() {
        post("action=sendotp&phone=9111111111")
        // The OTP is read back from the server, so sendotp must be posted first for this phone.
        val user = post("action=signup&phone=9111111111&password=secret2&name=Nita&storeName=Nita+Stores&otp=" +
            server.lastOtp("9111111111"))["user"].asJsonObject
        // Only the saved user id changes; the rest of the seed store's login state stays as it
        // was.
        SharedPref.getInstance().setString(Constants.USER_ID, user["id"].asString)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home opens on the requests tab, which with no orders shows msgTV over an empty list.
        idleUntil { home.findViewById<View>(R.id.msgTV).isShown }
        assertEquals(0, home.findViewById<RecyclerView>(R.id.recyclerView).childCount)
        assertTrue("No new orders" in texts(home))
        home.findViewById<View>(R.id.menu_orders).performClick()
        idleUntil { "No orders yet" in texts(home) }
    }
}
