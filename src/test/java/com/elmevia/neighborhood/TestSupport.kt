package com.elmevia.neighborhood

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.SharedPref
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.nio.file.Paths

/** Helpers shared by the tests: one stand-in server per JVM, fresh for each test, and waiting on the main looper. */
object TestSupport {
    private var server: StubServer? = null

    /** A stand-in server with the seed state, on the port the app's base URL names. */
    fun freshServer(): StubServer {
        server?.stop()
        val port = System.getProperty("neighborhood.testPort")?.toInt() ?: 0
        val started = StubServer.start(port, Paths.get("stubs/server/seed.json"))
        System.setProperty("neighborhood.testPort", started.port().toString())
        System.setProperty("neighborhood.baseUrl", started.baseUrl())
        server = started
        return started
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), or fails after a timeout. */
    fun idleUntil(timeoutMillis: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
            Thread.sleep(20)
        }
    }

    /** The texts shown in a view tree (snackbars included, since they sit in the activity's window). */
    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        if (view !is ViewGroup) return own
        return own + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** Saves the seed store's login as LoginActivity does after a successful `login`. */
    fun loginAsSeedStore(purchNag: String = "0") {
        val pref = SharedPref.getInstance()
        pref.setString(Constants.USER_ID, "1")
        pref.setString(Constants.USER_NAME, "Asha")
        pref.setString(Constants.USER_STORE_NAME, "Asha Stores")
        pref.setString(Constants.USER_SERVICE, "1")
        pref.setString(Constants.USER_PHONE, "9876543210")
        pref.setString(Constants.COUNTRY, "IN")
        pref.setString(Constants.CURRENCY, "Rs")
        pref.setString(Constants.DEL_CHARGES, "20")
        pref.setString(Constants.ISONLINE, "1")
        pref.setString(Constants.DEL_TYPE, "1")
        pref.setString(Constants.purchNag, purchNag)
    }
}
