package com.elmevia.neighborhood

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.core.content.FileProvider
import butterknife.internal.DebouncingOnClickListener
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.SharedPref
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import stubserver.StubServer
import java.nio.file.Paths

/** Helpers shared by the tests: one stand-in server per JVM, fresh for each test, and waiting on the main looper. */
object TestSupport {
    private var server: StubServer? = null

    /**
     * A stand-in server with the seed state, on the port the app's base URL names. Also turns ButterKnife's click
     * debounce back on, which a test ending right after a click leaves off (its re-enable post is dropped).
     */
    fun freshServer(): StubServer {
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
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

    /** Closes the windows a test left open, so that late answers and image loads can't lay them out in the next test. */
    fun closeScreens() {
        WindowManagerGlobal.getInstance().closeAll(null, null, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A click, then the main looper runs (ButterKnife turns its clicks back on there). */
    fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts shown in a view tree (snackbars included, since they sit in the activity's window). */
    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        if (view !is ViewGroup) return own
        return own + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /**
     * For a camera picture: as on a device, the public Pictures folder lies in the external storage the FileProvider
     * serves, and FileProvider forgets the roots it cached from an earlier test's folders.
     */
    fun cameraStorage() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
    }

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
