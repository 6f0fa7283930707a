/*
 * Shows city names from a list of Result objects and maps a list position back to its city id.
 */
package com.elmevia.neighborhood.view.activity.register.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.elmevia.neighborhood.model.cityResponse.Result

class CityAdapter(context: Context, resource: Int, var objects: List<Any>) :
    ArrayAdapter<Any>(
        context, resource, objects
    ) {
    override fun getItem(position: Int): String {
        // Returning the name makes the adapter display city names. Every element of objects must
        // be a Result, or the cast throws.
        return (super.getItem(position) as Result).cityName
    }

    fun getSelectedCityId(position: Int): String {
        return (objects[position] as Result).cityId
    }

}
