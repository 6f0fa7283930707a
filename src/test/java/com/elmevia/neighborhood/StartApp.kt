/*
 * Runs the app under Robolectric from its launcher activity, following up to five activities it
 * starts in turn, then prints the class and visible texts of the final screen. main starts a stub
 * server only when neighborhood.baseUrl is unset, sets that property before the test runs, then
 * stops the server and exits with the test's outcome.
 */
package com.elmevia.neighborhood

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

/**
 * The README's start command: Robolectric launches the app's launcher activity through the manifest (so the real
 * Application runs), idles past the splash and prints the screen that came up. The app reaches the stand-in server
 * through the neighborhood.baseUrl setting; without one, a stand-in server is started in this JVM.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = launchActivity(launch)
        // Each pass idles the main looper three seconds so delayed starts fire, then launches the
        // next started activity; the loop ends early once none was started.
        for (step in 0 until 5) {
            shadowOf(app.mainLooper).idleFor(3, TimeUnit.SECONDS)
            var next = shadowOf(activity).nextStartedActivity
            // Started intents without a component are skipped here.
            while (next != null && next.component == null) next = shadowOf(activity).nextStartedActivity
            activity = launchActivity(next ?: break)
        }
        shadowOf(app.mainLooper).idleFor(1, TimeUnit.SECONDS)
        println("Screen: " + activity.javaClass.name)
        printTexts(activity.window.decorView)
    }

    private fun launchActivity(intent: Intent): android.app.Activity {
        // An intent naming no component is resolved through the package manager; the !! throws if
        // no activity matches.
        val name = intent.component?.className
            ?: RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<android.app.Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun printTexts(view: View) {
        // A hidden view ends the walk for its whole subtree.
        if (!view.isShown) return
        if (view is TextView) {
            if (view.text.isNotBlank()) println("  " + view.text)
            else if (!view.hint.isNullOrBlank()) println("  (hint) " + view.hint)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            var server: StubServer? = null
            // Setting the property before runClasses lets the app read this server's URL.
            if (System.getProperty("neighborhood.baseUrl") == null) {
                server = StubServer.start(0, Paths.get("stubs/server/seed.json"))
                System.setProperty("neighborhood.baseUrl", server.baseUrl())
            }
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            server?.stop()
            // The exit code is 0 only when the test passed.
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
