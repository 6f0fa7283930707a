/*
 * Hosts one container (frameLayout) whose content is swapped among four fragments by a bottom
 * navigation bar, after first applying the saved language to the app's resources. onCreate sets
 * the locale before setContentView so the inflated layout picks up strings in that language, shows
 * RequestsFragment, and only then wires the navigation listener. Every swap goes through
 * replaceFragment, which stores the latest transaction in a shared field. A keyboard watcher hides
 * the navigation bar while the soft keyboard is open and shows it again when the keyboard closes.
 */
package com.elmevia.neighborhood.view.activity.home

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.azimolabs.keyboardwatcher.KeyboardWatcher
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.view.activity.BaseActivity
import com.elmevia.neighborhood.view.activity.products.ProductsFragment
import com.elmevia.neighborhood.view.fragment.orders.OrdersFragment
import com.elmevia.neighborhood.view.fragment.profile.ProfileFragment
import com.elmevia.neighborhood.view.fragment.requests.RequestsFragment
import java.util.Locale

class HomeActivity : BaseActivity(), KeyboardWatcher.OnKeyboardToggleListener {

    /**
     * Reassigned on each replaceFragment call and already committed there, so it only ever refers
     * to the most recent transaction.
     */
    lateinit var transaction: FragmentTransaction
    /**
     * Index of the last tapped tab: 0 for requests, 2 for orders, 3 for profile; the store branch
     * leaves it unchanged.
     */
    var previousClickedPosition = 0
    lateinit var keyboardWatcher: KeyboardWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When no language is stored and the lookup returns an empty string, English is used; a
        // stored code such as "fr" is passed to Locale unchanged.
        val lang = SharedPref.getInstance().getString(Constants.LANGUAGE)
        var languageToLoad = lang
        if (lang == "") {
            languageToLoad = "en"
        }
        val locale = Locale(languageToLoad)
        // Sets both the JVM default locale and the base context's resource configuration, so
        // string lookups and locale-aware formatting agree; this has to run before setContentView
        // for the layout to inflate in the chosen language.
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)

        setContentView(R.layout.activity_home)

        val toolbar: Toolbar = findViewById(R.id.toolBar)
        customToolBarWithBackIcon(this, toolbar, "")
        imageViewBack.visibility = View.GONE

        /*
        Start listening keyboard visibility change listener
         */
        keyboardWatcher = KeyboardWatcher(this)
        // This activity itself receives the onKeyboardShown and onKeyboardClosed callbacks.
        keyboardWatcher.setListener(this)

        /*
        On home activity, there are four fragments. Each fragment is controlled by bottom navigation view
        At start, the requests fragment is shown
         */
        replaceFragment(this@HomeActivity, RequestsFragment(), getString(R.string.request_fragment))

        setGoogleClient()
        bottomNavigationItemClick()
    }

    /*
    Describes when an item will be selected
    When an item is selected, its fragment is shown if it is not already the current one
     */
    fun bottomNavigationItemClick() {
        findViewById<BottomNavigationView>(R.id.bottomNavigationBar).setOnNavigationItemSelectedListener(object :
                BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // Reads what currently fills frameLayout so that re-tapping the active tab keeps
                // the existing fragment instead of building a fresh one and losing its state.
                val currentFrag = supportFragmentManager.findFragmentById(R.id.frameLayout)
                when (item.itemId) {

                    R.id.menu_requests -> {
                        previousClickedPosition = 0
                        if (currentFrag !is RequestsFragment) {
                            replaceFragment(
                                this@HomeActivity,
                                RequestsFragment(),
                                getString(R.string.request_fragment)
                            )
                        }
                    }
                    R.id.menu_orders -> {
                        previousClickedPosition = 2
                        if (currentFrag !is OrdersFragment) {
                            replaceFragment(
                                this@HomeActivity,
                                OrdersFragment(),
                                getString(R.string.orders_fragment)
                            )
                        }
                    }

                    R.id.menu_store -> {
                        replaceFragment(
                            this@HomeActivity,
                            ProductsFragment(),
                            getString(R.string.tution_fragment)
                        )
                    }

                    R.id.menu_profile -> {
                        previousClickedPosition = 3
                        if (currentFrag !is ProfileFragment) {
                            replaceFragment(
                                this@HomeActivity,
                                ProfileFragment(),
                                getString(R.string.profile_fragment)
                            )
                        }
                    }
                }

                // Returning true for every item tells BottomNavigationView to show the tapped item
                // as selected, including ids not matched above.
                return true
            }

        })
    }

    /*
    Remove the previous fragment and add the new one
     */
    fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, name: String) {
        // replace removes whatever fragment is in frameLayout and adds the new one tagged with
        // name; commit is asynchronous, so findFragmentById can still return the old fragment
        // until the transaction runs.
        transaction = activity.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frameLayout, fragment, name).commit()
    }

    /*
    On keyboard is shown, bottom navigation bar is hidden
     */
    override fun onKeyboardShown(keyboardSize: Int) {
        // GONE rather than INVISIBLE, so the bar gives up its space while the keyboard is open.
        findViewById<BottomNavigationView>(R.id.bottomNavigationBar).visibility = View.GONE
    }

    /*
    On keyboard is closed, again bottom navigation bar should be enabled.
     */
    override fun onKeyboardClosed() {
        findViewById<BottomNavigationView>(R.id.bottomNavigationBar).visibility = View.VISIBLE
    }
}
