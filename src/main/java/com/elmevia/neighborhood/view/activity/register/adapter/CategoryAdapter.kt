/*
 * Lists categories by name in a RecyclerView and remembers the id of the last one tapped. Each
 * bound row gets a click listener that stores that item's id in selectedId and then notifies the
 * registered ItemClickHandler with the position. Callers read the choice back through getSelected.
 */
package com.elmevia.neighborhood.view.activity.register.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.getDefaultCategory.GetDefaultCategory

class CategoryAdapter(
    var activity: Activity,
    val items: List<GetDefaultCategory>
) :
    RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    /**
     * Must be set through OnItemClickListener before any row is tapped, because reading an unset
     * lateinit throws UninitializedPropertyAccessException on the first click.
     */
    lateinit var handler: ItemClickHandler
    var selectedId: String = ""
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textViewItemName.text = items.get(holder.adapterPosition).name
        holder.itemView.setOnClickListener {
            // The id is stored before the handler runs, so getSelected called inside OnItemClick
            // already returns the tapped item's id.
            selectedId = items.get(holder.adapterPosition).id
            handler.OnItemClick(position)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewItemName: TextView = itemView.findViewById(R.id.textViewItemName)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_item, null)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun getSelected(): String {
        return selectedId
    }


    fun OnItemClickListener(handler: ItemClickHandler) {
        this.handler = handler
    }

    interface ItemClickHandler {
        fun OnItemClick(position: Int)
    }
}
