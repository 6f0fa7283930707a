/*
 * Checks the new-orders list that the home screen opens on, one card per order, against a freshly
 * set up server holding five orders, ids 101 to 105, in different states. open logs in as the seed
 * store, as an appointment store when purchNag is 1, grants fine location, builds HomeActivity and
 * waits for the cards. card finds a laid-out card by its nameTV text, and serverOrder reads an
 * order back from the server, so each test can act on a card and then check both the redrawn card
 * and the stored status. The map test also drives MapActivity.onMapReady with a GoogleMap built
 * over recording proxies.
 */
package com.elmevia.neighborhood.view.fragment.requests

import android.Manifest
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.TestSupport
import com.elmevia.neighborhood.TestSupport.idleUntil
import com.elmevia.neighborhood.TestSupport.texts
import com.elmevia.neighborhood.map.presenter.MapActivity
import com.elmevia.neighborhood.view.fragment.requests.adapter.ProductsAdapter
import com.elmevia.neighborhood.view.activity.home.HomeActivity
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class RequestsFragmentTest {
    private lateinit var server: StubServer
    private lateinit var home: HomeActivity
    /**
     * Kept so a test can pause and resume this same activity.
     */
    private lateinit var controller: ActivityController<HomeActivity>

    @After
    fun closeScreens() = TestSupport.closeScreens()

    @Before
    fun server() {
        server = TestSupport.freshServer()
    }

    private fun open(purchNag: String = "0", all: Boolean = true) {
        TestSupport.loginAsSeedStore(purchNag)
        // Granted, so the only activity HomeActivity starts is the one under test (not the permission request).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = controller.get()
        // With all true the wait needs exactly five children; on a short screen only the visible
        // cards exist, so any child is enough.
        idleUntil { list().childCount == 5 || !all && list().childCount > 0 }
    }

    private fun list(): RecyclerView = home.findViewById(R.id.recyclerView)

    /**
     * Only laid-out children are searched; first throws NoSuchElementException if no card shows
     * that name.
     */
    private fun card(name: String): View = (0 until list().childCount).map { list().getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.nameTV).text == name }

    /** Posts a form to the stand-in server, as the app or the server's other clients do; returns its answer. */
    private fun post(form: String): JsonObject {
        val c = URL(server.baseUrl()).openConnection() as HttpURLConnection
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /** The order as the stand-in server now holds it. */
    private fun serverOrder(id: String): JsonObject =
        post("action=getorder&userId=1").getAsJsonArray("nOrder").map { it.asJsonObject }.first { it["orderId"].asString == id }

    @Test
    fun listsNewOrdersWithTheControlsOfEachState() {
        open()
        val delivery = texts(card("Ravi Kumar"))
        listOf("9000000001", "Home Delivery", "4 Park Street, Bengaluru", "Basmati Rice 1kg", "Rs120",
            "Fresh Milk 1L", "Rs30", "Rs150", "Accept", "Reject", "Ready for pickup").forEach {
            assertTrue(it, it in delivery)
        }
        // A new home-delivery order shows Accept, Reject and Ready for pickup, but no Directions.
        assertFalse("Directions" in delivery)
        val pickup = texts(card("Meera Nair"))
        assertTrue("Self Pickup" in pickup && "Accept" in pickup && "Masala Chips" in pickup)
        // A self-pickup order hides the address and both delivery steps.
        assertFalse(pickup.any { it == "Address:" || it == "Directions" || it == "Ready for pickup" })
        val outForDelivery = texts(card("John Dsouza"))
        assertTrue("Out for delivery" in outForDelivery && "Directions" in outForDelivery)
        assertFalse("Accept" in outForDelivery)
        val ready = texts(card("Priya Shah"))
        assertTrue("Directions" in ready)
        assertFalse("Ready for pickup" in ready || "Out for delivery" in ready)
        val rejected = card("Arun Rao")
        assertTrue("Order Rejected" in texts(rejected))
        assertFalse(texts(rejected).any { it == "Accept" || it == "Directions" || it == "Ready for pickup" })
        // A rejected card is greyed out: its background must equal quantum_grey300.
        assertEquals(home.getColor(R.color.quantum_grey300), (rejected as CardView).cardBackgroundColor.defaultColor)
    }

    @Test
    @Config(qualifiers = "w411dp-h300dp")
    fun scrolledCardsKeepTheLookOfTheirOwnOrder() {
        // At 300dp fewer than three cards fit, so scrolling makes RecyclerView rebind recycled
        // cards to other orders.
        open(all = false)
        assertTrue(list().childCount < 3)
        // After each scroll step, every visible card must be grey only for the rejected order and
        // carry exactly one item decoration on its products list. Colour and decoration must
        // therefore follow the bound order, not the recycled view.
        fun check() = (0 until list().childCount).map { list().getChildAt(it) as CardView }.forEach {
            val name = it.findViewById<TextView>(R.id.nameTV).text
            val grey = name == "Arun Rao"
            assertEquals("$name", home.getColor(if (grey) R.color.quantum_grey300 else R.color.white), it.cardBackgroundColor.defaultColor)
            assertEquals("$name", 1, it.findViewById<RecyclerView>(R.id.productsRV).itemDecorationCount)
        }
        // Scrolls down, up, down and up again in 150px steps until the list cannot move further,
        // checking after every step.
        for (down in listOf(1, -1, 1, -1)) {
            while (list().canScrollVertically(down)) {
                list().scrollBy(0, down * 150)
                check()
            }
        }
    }

    @Test
    fun reboundProductRowShowsItsOwnPicture() {
        open()
        val products = card("Ravi Kumar").findViewById<RecyclerView>(R.id.productsRV)
        // constantState identifies the drawable's source, so two noimage drawables compare equal
        // while a loaded picture does not.
        val noImage = home.getDrawable(R.drawable.noimage)!!.constantState
        fun picture(i: Int) = products.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<ImageView>(R.id.imageViewItem).drawable
        // Waits for the first product's picture to load, then reverses the rows so that holder is
        // rebound to the other product, which must show noimage and not the picture it held
        // before.
        idleUntil { picture(0).constantState != noImage }
        val adapter = products.adapter as ProductsAdapter
        adapter.mProducts = adapter.mProducts.reversed()
        adapter.notifyDataSetChanged()
        // Waits for the relayout after notifyDataSetChanged before the rows are read.
        idleUntil { !products.isLayoutRequested }
        assertEquals(listOf("Fresh Milk 1L", "Basmati Rice 1kg"), (0..1).map { texts(products.getChildAt(it))[0] })
        assertEquals(noImage, picture(0).constantState)
    }

    @Test
    fun ordersCompletedElsewhereLeaveTheList() {
        open()
        (101..105).forEach { post("action=getorderstatus&orderId=$it&status=4") }
        // Pause and resume make the list reload; none of the orders remain, and msgTV shows.
        controller.pause().resume()
        idleUntil { home.findViewById<View>(R.id.msgTV).isShown }
        assertEquals(0, list().childCount)
    }

    @Test
    fun acceptAsksForATimeAndReloads() {
        open()
        card("Ravi Kumar").findViewById<View>(R.id.confirmOrder).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Choosing the thirty-minute option accepts the order; the server then holds orderStatus 1
        // and est_time 30 Minutes.
        dialog.findViewById<View>(R.id.radiothirty).performClick()
        idleUntil { "Directions" in texts(card("Ravi Kumar")) }
        assertFalse(dialog.isShowing)
        assertFalse("Accept" in texts(card("Ravi Kumar")))
        val order = serverOrder("101")
        assertEquals("1", order["orderStatus"].asString)
        assertEquals("30 Minutes", order["est_time"].asString)
    }

    @Test
    fun rejectGreysTheCardOut() {
        open()
        card("Ravi Kumar").findViewById<View>(R.id.rejectOrder).performClick()
        idleUntil { "Order Rejected" in texts(card("Ravi Kumar")) }
        // Rejecting sets the status field to 3, a separate field from the orderStatus that accept
        // changes.
        assertEquals("3", serverOrder("101")["status"].asString)
        assertEquals(home.getColor(R.color.quantum_grey300), (card("Ravi Kumar") as CardView).cardBackgroundColor.defaultColor)
        assertFalse("Accept" in texts(card("Ravi Kumar")))
    }

    @Test
    fun readyForPickupMarksTheOrder() {
        open()
        card("John Dsouza").findViewById<View>(R.id.readyTV).performClick()
        idleUntil { "Ready for pickup" !in texts(card("John Dsouza")) }
        // Ready for pickup moves order 103 to orderStatus 5.
        assertEquals("5", serverOrder("103")["orderStatus"].asString)
    }

    @Test
    fun directionsSendsOutForDeliveryAndOpensTheMapAtTheOrder() {
        open()
        card("Priya Shah").findViewById<View>(R.id.directionLL).performClick()
        // The map activity starts only after some delay, so the test waits for a started intent
        // before it checks orderStatus 2.
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals("2", serverOrder("104")["orderStatus"].asString)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MapActivity::class.java.name, intent.component!!.className)
        // MapActivity takes the order id and position from the intent; 1e-9 is the tolerance for
        // each coordinate.
        val map = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        assertEquals("104", map.assignId)
        assertEquals(12.9352, map.position.latitude, 1e-9)
        assertEquals(77.6245, map.position.longitude, 1e-9)
        assertTrue("Order 104: 12.9352, 77.6245" in texts(map))
        val calls = mutableListOf<Pair<String, Any?>>()
        // calls collects the name and first argument of every map delegate call, in order.
        map.onMapReady(fakeGoogleMap(calls))
        val marker = calls.first { it.first == "addMarker" }.second as MarkerOptions
        assertEquals(LatLng(12.9352, 77.6245), marker.position)
        assertEquals("104", marker.title)
        assertTrue(marker.icon != null)
        // moveCamera receives the wrapped argument list of the camera factory call, here the
        // order's position and zoom 15.
        val camera = ObjectWrapper.unwrap<Any>(calls.first { it.first == "moveCamera" }.second as IObjectWrapper)
        assertEquals(listOf(LatLng(12.9352, 77.6245), 15f), camera)
    }

    /**
     * Play services is absent, so SupportMapFragment never calls onMapReady. This map runs over fakes of the
     * delegates Play services would supply (through play-services-maps 18.0.x's hidden hooks) and records its calls.
     */
    private fun fakeGoogleMap(calls: MutableList<Pair<String, Any?>>): GoogleMap {
        // Builds a dynamic Proxy of an interface that passes each call's method name and arguments
        // to answer.
        fun <T> fake(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T = type.cast(
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args) })
        // The descriptor fake wraps its first argument, so the marker's icon is non-null.
        BitmapDescriptorFactory.zza(fake(zzi::class.java) { _, args -> ObjectWrapper.wrap(args!![0]!!) })
        // The camera fake wraps all its arguments as one list, which the test later unwraps to
        // compare.
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java) { _, args -> ObjectWrapper.wrap(args!!.toList()) })
        // Every map delegate call returns null, so any delegate method that returns a value gives
        // MapActivity null.
        return GoogleMap(fake(IGoogleMapDelegate::class.java) { name, args -> calls.add(name to args?.get(0)); null })
    }

    @Test
    fun appointmentStoreShowsAndAcceptsAppointments() {
        // purchNag 1 logs in as an appointment store. Its cards show a date, a time and
        // appointment buttons, and hide the price, delivery type and address.
        open(purchNag = "1")
        val row = card("Ravi Kumar")
        val shown = texts(row)
        assertTrue("Accept Appointment" in shown && "Reject Appointment" in shown)
        assertTrue("12/06/2025" in shown && "10:30 AM" in shown)
        assertFalse(shown.any { it == "Rs150" || it == "Home Delivery" || it == "4 Park Street, Bengaluru" })
        row.findViewById<View>(R.id.confirmOrder).performClick()
        idleUntil { "Directions" in texts(card("Ravi Kumar")) }
        assertEquals("1", serverOrder("101")["orderStatus"].asString)
    }
}
