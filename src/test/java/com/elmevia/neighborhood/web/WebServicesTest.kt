/*
 * Exercises WebServices under Robolectric against a StubServer, one fresh server and a logged-in
 * seed store per test. Each call goes through call, which builds a dynamic proxy of the handler
 * interface, records the first argument of whichever of onSuccess or onFail fires, and idles until
 * one of them has. The result is a pair of the success object and the failure message, so a test
 * can compare both at once. Several tests chain calls (add, list, delete) and rely on the server
 * keeping its state for the rest of that test.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.TestSupport
import com.elmevia.neighborhood.model.cityResponse.CityResponse
import com.elmevia.neighborhood.model.deleteDance.DeleteDanceResponse
import com.elmevia.neighborhood.model.getBoutique.GetBoutiqueResponse
import com.elmevia.neighborhood.model.getFlowers.GetFlowersResponse
import com.elmevia.neighborhood.model.getProductsList.GetProductsResponse
import com.elmevia.neighborhood.model.login.LoginResponse
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.web.handler.AddFlowerHandler
import com.elmevia.neighborhood.web.handler.AddProductHandler
import com.elmevia.neighborhood.web.handler.CitiesHandler
import com.elmevia.neighborhood.web.handler.DeleteFlowersHandler
import com.elmevia.neighborhood.web.handler.GetFlowersHandler
import com.elmevia.neighborhood.web.handler.GetProductsHandler
import com.elmevia.neighborhood.web.handler.LoginHandler
import com.elmevia.neighborhood.web.handler.SendOtpResetHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import io.reactivex.functions.Consumer
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class WebServicesTest {

    private lateinit var server: StubServer
    /**
     * A getter, so WebServices.mInstance is read again on every use rather than held from
     * construction.
     */
    private val ws get() = WebServices.mInstance

    @Before
    fun server() {
        server = TestSupport.freshServer()
        TestSupport.loginAsSeedStore()
    }

    /** Runs one call with a handler of type H; returns what reached onSuccess and what reached onFail. */
    private inline fun <reified H> call(crossinline start: (H) -> Unit): Pair<Any?, String?> {
        var ok: Any? = null
        var fail: String? = null
        var done = false
        // The proxy answers every method of H; those other than onSuccess and onFail do nothing
        // and return null.
        val handler = Proxy.newProxyInstance(H::class.java.classLoader, arrayOf(H::class.java)) { _, m, args ->
            when (m.name) {
                "onSuccess" -> { ok = args[0]; done = true }
                "onFail" -> { fail = args[0] as String; done = true }
            }
            null
        } as H
        start(handler)
        // Blocks until either callback has set done, so the pair returned below always reflects a
        // finished call.
        TestSupport.idleUntil { done }
        return ok to fail
    }

    private fun login(password: String) = call<LoginHandler> {
        ws.loginUser(password, Constants.LOGIN, "9876543210", "", "", "0.0", "0.0", it)
    }

    /**
     * The !! makes a missing productList fail the test here rather than in the caller.
     */
    private fun products() = call<GetProductsHandler> { ws.getProductsList(Constants.GET_PRODUCTS, "1", it) }
        .first.let { (it as GetProductsResponse).productList!! }

    /**
     * Writes a few bytes to a temp file that is deleted when the JVM exits; enough for an upload.
     */
    private fun image(): File = File.createTempFile("pic", ".png").apply {
        writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3))
        deleteOnExit()
    }

    @Test
    fun statusOneSucceedsAndStatusZeroFailsWithServerMessage() {
        val (ok, fail) = login("secret1")
        assertNull(fail)
        assertEquals("1", (ok as LoginResponse).user!!.id)
        // A failed login yields no success object and the server's own message as the failure
        // text.
        assertEquals(null to "Wrong password", login("wrong"))
    }

    @Test
    fun getCitySucceedsOn200() {
        val (ok, fail) = call<CitiesHandler> { ws.getCities("getcity", "IN", it) }
        assertNull(fail)
        assertTrue((ok as CityResponse).result!!.isNotEmpty())
    }

    @Test
    fun resetPasswordSucceedsOn2AndChangesThePassword() {
        val (ok, fail) = call<SendOtpResetHandler> { ws.resetPassword("9876543210", "newpass1", it) }
        assertNull(fail)
        assertNotNull(ok)
        // Logging in with the new password without a failure shows the reset took effect on the
        // server.
        assertNull(login("newpass1").second)
    }

    @Test
    fun connectionFailureReachesOnFail() {
        // With the server stopped the request cannot connect; only a non-empty failure message is
        // required, not its wording.
        server.stop()
        val (ok, fail) = call<GetProductsHandler> { ws.getProductsList(Constants.GET_PRODUCTS, "1", it) }
        assertNull(ok)
        assertTrue(fail!!.isNotEmpty())
    }

    @Test
    fun failuresWithoutAMessageStillReachOnFail() {
        fun failOf(consumer: String, value: Any): String? {
            // Each consumer class is expected to have exactly one constructor, whose parameter is
            // the handler; single() fails the test otherwise.
            val constructor = Class.forName("com.elmevia.neighborhood.web.$consumer").constructors.single()
            var fail: String? = null
            val handler = Proxy.newProxyInstance(constructor.declaringClass.classLoader, constructor.parameterTypes) { _, m, args ->
                if (m.name == "onFail") fail = args[0] as String
                null
            }
            @Suppress("UNCHECKED_CAST")
            (constructor.newInstance(handler) as Consumer<Any>).accept(value)
            return fail
        }
        listOf("GetCities", "LoginUser", "GetDefaultCategories", "DeleteBoutique", "DeleteDance", "GetOrders",
            "DeleteFlower", "DeleteProduct", "SendOtp", "DeleteToys", "ResetPassword", "DeleteTution",
            "DeleteVegetables", "DeleteYoga", "GetBakeryList", "GetBoutiqueList", "GetDanceList").forEach {
            // A NullPointerException with no message still reaches onFail, as its class name; the
            // consumer's name is the assertion message, so a failure names the culprit.
            assertEquals(it, "java.lang.NullPointerException", failOf("${it}ErrorConsumer", NullPointerException()))
        }
        // A success response with status 0 and no message reaches onFail with an empty string.
        assertEquals("", failOf("DeleteDanceSuccessConsumer", DeleteDanceResponse().apply { status = 0 }))
        assertEquals("", failOf("GetBoutiqueListSuccessConsumer", GetBoutiqueResponse().apply { status = 0 }))
    }

    @Test
    fun flowerIsAddedListedAndDeletedByItsId() {
        fun flowers() = (call<GetFlowersHandler> { ws.getFlowers(Constants.GET_FLOWERS, "1", it) }.first
            as GetFlowersResponse).flowersList!!
        fun delete(id: String) = call<DeleteFlowersHandler> { ws.deleteFlower(Constants.DELETE_FLOWER, id, it) }

        assertEquals(0, flowers().size)
        val added = call<AddFlowerHandler> {
            ws.addFlowers(image(), Constants.ADD_FLOWERS, "Roses", "1", "50", "Red roses", "Bouquet", it)
        }
        assertNull(added.second)
        val roses = flowers().single()
        assertEquals("Roses" to "50", roses.name to roses.price)
        assertNull(delete(roses.id!!).second)
        assertEquals(0, flowers().size)
        // Deleting the same id a second time fails, with the server's message naming that id.
        assertEquals(null to "No flowers item with id ${roses.id}", delete(roses.id!!))
    }

    @Test
    fun addedProductWithImageShowsInProductsList() {
        val (_, fail) = call<AddProductHandler> {
            ws.addProducts(Constants.ADD_PRODUCTS, "Green Tea", "1", 80, "Loose leaf", 1, 11, image(), "", it)
        }
        assertNull(fail)
        val tea = products().single { it.name == "Green Tea" }
        assertEquals("80", tea.price)
        assertTrue(tea.image, tea.image.startsWith(server.baseUrl().substringBefore("/api/") + "/files/"))
    }

    @Test
    fun productUpdateWithoutPictureKeepsTheOldImage() {
        val before = products().single { it.id == "1" }.image
        val (_, fail) = call<AddProductHandler> {
            // The null picture argument is the case under test: name and price change, the image
            // must not.
            ws.updateProducts("1", "EditProducts", "Brown Rice 1kg", "1", "140", "Whole grain", null, it)
        }
        assertNull(fail)
        val rice = products().single { it.id == "1" }
        assertEquals("Brown Rice 1kg" to "140", rice.name to rice.price)
        assertEquals(before, rice.image)
        assertTrue(before.endsWith("/files/rice.png"))
    }
}
