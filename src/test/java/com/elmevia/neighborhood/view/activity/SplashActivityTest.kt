/*
 * Checks where the splash screen sends the user. Each test builds SplashActivity, advances the
 * main looper two seconds, and reads the class of the next activity it started. A saved login
 * leads to HomeActivity, and no saved user leads to LoginActivity.
 */
package com.elmevia.neighborhood.view.activity

import com.elmevia.neighborhood.TestSupport
import com.elmevia.neighborhood.view.activity.home.HomeActivity
import com.elmevia.neighborhood.view.activity.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun server() {
        TestSupport.freshServer()
    }

    private fun nextScreenAfterSplash(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The two-second idle lets a delayed start run before the check. component!! fails the
        // test outright if no explicit activity was started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun opensLoginWithoutSavedUser() {
        assertEquals(LoginActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun opensHomeWithSavedUser() {
        // Saving the seed store's login before the splash opens is what switches the expected
        // target to HomeActivity.
        TestSupport.loginAsSeedStore()
        assertEquals(HomeActivity::class.java.name, nextScreenAfterSplash())
    }
}
