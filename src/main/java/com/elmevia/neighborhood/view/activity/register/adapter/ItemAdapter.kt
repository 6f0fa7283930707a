/*
 * Binds a list of strings one per row: onCreateViewHolder inflates the row and caches its text
 * view in ViewHolder, onBindViewHolder writes items[position] into it, and the row count is the
 * list size.
 */
package com.elmevia.neighborhood.view.activity.register.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmevia.neighborhood.R

/**
 * Plain text rows for the popup list (showPopWindow); the row layout is the one CategoryAdapter uses.
 */
class ItemAdapter(val items: List<String>) : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textViewItemName.text = items[position]
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewItemName: TextView = itemView.findViewById(R.id.textViewItemName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with a null parent, so the layout's own width and height params are not applied
        // and RecyclerView gives the row default ones.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item, null)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
