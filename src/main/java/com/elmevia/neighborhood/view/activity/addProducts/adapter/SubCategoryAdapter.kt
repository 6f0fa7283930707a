/*
 * Spinner adapter over sub category Result entries that displays each entry's name while still
 * giving access to the Result itself by index. It holds its own reference to the list, so
 * setObjects swaps the contents and refreshes the spinner.
 */
package com.elmevia.neighborhood.view.activity.addProducts.adapter

import android.content.Context
import android.widget.ArrayAdapter

import com.elmevia.neighborhood.model.sub.Result

class SubCategoryAdapter(context: Context, resource: Int, objects: List<Any>) :
    ArrayAdapter<Any>(context, resource, objects) {

    private var objects: List<Any>

    init {
        this.objects = objects
    }

    fun getObjects(): List<Any> {
        return objects
    }

    fun setObjects(objects: List<Any>) {
        this.objects = objects
        notifyDataSetChanged()
    }

    /**
     * Casts the entry, so every element must be a Result; getItem also needs a non-null name.
     */
    fun getSelectemItem(position: Int): Result {
       return objects[position] as Result
    }

    // The spinner shows the sub category name, from the same list getSelectemItem reads
    override fun getCount(): Int {
        return objects.size
    }

    override fun getItem(position: Int): String {

        var result: Result = objects[position] as Result

        return result.name!!

    }
}
