/*
 * Covers HomeActivity's shell. The bottom bar swaps the fragment in frameLayout and the header
 * title. Location updates stop once the screen is destroyed. The bar hides while the display is
 * short enough to mean a keyboard is up. Each test starts from a fresh server and the seed store
 * login, and open builds one HomeActivity. The location test builds a second controller so it can
 * drive that one through pause, stop and destroy.
 */
package com.elmevia.neighborhood.view.activity.home

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.TestSupport
import com.elmevia.neighborhood.view.activity.BaseActivity
import com.elmevia.neighborhood.view.activity.products.ProductsFragment
import com.elmevia.neighborhood.view.fragment.orders.OrdersFragment
import com.elmevia.neighborhood.view.fragment.profile.ProfileFragment
import com.elmevia.neighborhood.view.fragment.requests.RequestsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private lateinit var home: HomeActivity

    @After
    fun closeScreens() = TestSupport.closeScreens()

    @Before
    fun open() {
        TestSupport.freshServer()
        TestSupport.loginAsSeedStore()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    @Test
    fun opensOnRequestsAndTheBarSwitchesTabsAndTitles() {
        // The list ends on Requests, so returning to the starting tab is checked as well. That tab
        // is titled "Orders", not "Requests".
        val tabs = listOf(
            Triple(R.id.menu_store, ProductsFragment::class.java, "My Store"),
            Triple(R.id.menu_orders, OrdersFragment::class.java, "Order History"),
            Triple(R.id.menu_profile, ProfileFragment::class.java, "Profile"),
            Triple(R.id.menu_requests, RequestsFragment::class.java, "Orders"))
        var shown: Any? = home.supportFragmentManager.findFragmentById(R.id.frameLayout)
        assertTrue(shown is RequestsFragment)
        assertEquals("Orders", home.findViewById<TextView>(R.id.textViewTitleName).text)
        for ((item, type, title) in tabs) {
            home.findViewById<View>(item).performClick()
            // Idling commits the fragment transaction before findFragmentById looks at the frame.
            shadowOf(Looper.getMainLooper()).idle()
            shown = home.supportFragmentManager.findFragmentById(R.id.frameLayout)
            assertEquals(type, shown!!.javaClass)
            assertEquals(title, home.findViewById<TextView>(R.id.textViewTitleName).text)
        }
    }

    @Test
    fun locationUpdatesEndWithTheScreen() {
        // Granted here, after the activity from open was built, so only the new screen starts with
        // the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val lm = screen.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Sends one GPS fix with the given latitude and returns the shared static
        // BaseActivity.latitude. The two-second idle lets anything the screen posted with a delay
        // run before the fix arrives. elapsedRealtimeNanos is set from the current clock so the
        // fix carries a current timestamp.
        fun fix(lat: Double): Double {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = 72.87; time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            shadowOf(Looper.getMainLooper()).idle()
            return BaseActivity.latitude
        }
        // While the screen is alive, the fix of 19.07 is copied into BaseActivity.latitude.
        assertEquals(19.07, fix(19.07), 0.0)
        screen.pause().stop().destroy()
        // After destroy, the 20.5 fix is not applied, so the last value, 19.07, remains.
        assertEquals(19.07, fix(20.5), 0.0)
    }

    @Test
    fun barHidesWhileTheKeyboardShows() {
        val bar = home.findViewById<View>(R.id.bottomNavigationBar)
        val display = shadowOf(ShadowDisplay.getDefaultDisplay())
        val fullHeight = ShadowDisplay.getDefaultDisplay().height
        // Halving the display height and dispatching a global layout imitates a keyboard taking
        // half the screen. Restoring the height brings the bar back.
        display.setHeight(fullHeight / 2)
        home.window.decorView.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(View.GONE, bar.visibility)
        display.setHeight(fullHeight)
        home.window.decorView.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(View.VISIBLE, bar.visibility)
    }
}
