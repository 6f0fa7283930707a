/*
 * Launch screen that applies the saved language to the app resources, shows a splash layout, then
 * after two seconds opens login or home depending on whether a user id is stored.
 */
package com.elmevia.neighborhood.view.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler

import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.view.activity.home.HomeActivity
import com.elmevia.neighborhood.view.activity.login.LoginActivity

import java.util.Locale

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Changing App Default Language
        var language = SharedPref.getInstance().getString(Constants.LANGUAGE)
        // An empty stored language falls back to "en".
        language = if(language == ""){
            "en"
        }else{
            language
        }

        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        // Applied before setContentView so the splash layout inflates with strings in the chosen
        // locale.
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)

        setContentView(R.layout.activity_splash)
        intentToNext()
    }

    private fun intentToNext() {

        // This method will be executed once the timer is over
        Handler().postDelayed({
            // An empty USER_ID means no signed-in user, which leads to LoginActivity. In both
            // branches finish() removes the splash screen from the back stack.
            if (SharedPref.getInstance().getString(Constants.USER_ID) == ""){
                startActivity(Intent(this, LoginActivity::class.java))
                this.finish()
            } else {
                startActivity(Intent(this, HomeActivity::class.java))
                this.finish()
            }

        }, 2000)
    }
}
