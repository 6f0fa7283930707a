/*
 * Wraps one private SharedPreferences file, named by Constants.PREF_NAME, behind string and
 * boolean accessors, and exposes the most recently built instance through a static getter.
 */
package com.elmevia.neighborhood.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPref(context: Context) {

    companion object {
        lateinit var mInstance: SharedPref


        fun getInstance(): SharedPref = mInstance
    }

    private val sharedpreferences: SharedPreferences

    init {

        // Each new SharedPref replaces the shared instance. Calling getInstance() before any is
        // constructed throws.
        mInstance = this
        sharedpreferences = context.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE)
    }

    fun setString(name: String, value: String) {
        // commit writes synchronously, and its success result is ignored here and in the other
        // writers.
        this.sharedpreferences.edit().putString(name, value).commit()
    }

    fun getString(name: String): String {

        // A missing key reads as an empty string.
        return this.sharedpreferences.getString(name, "").toString()
    }

    fun setBoolean(name: String, value: Boolean?) {
        // Throws if the value is null.
        this.sharedpreferences.edit().putBoolean(name, value!!).commit()
    }

    fun getBoolean(name: String): Boolean {
        // A missing key reads as false.
        return this.sharedpreferences.getBoolean(name, false)
    }

    fun clear() {
        this.sharedpreferences.edit().clear().commit()
    }

}
