/*
 * Binds a list of products to RecyclerView rows that show a name, a price prefixed by the currency
 * and a circular image loaded through Picasso. onCreateViewHolder inflates the row, and Holder
 * looks up its three views once. onBindViewHolder then fills those views for each position. The
 * currency is read from SharedPref on every bind.
 */
package com.elmevia.neighborhood.view.fragment.requests.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.getOrders.Product
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.SharedPref

import de.hdodenhof.circleimageview.CircleImageView

class ProductsAdapter(var mProducts: List<Product>,var context: Context) : RecyclerView.Adapter<ProductsAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int): Holder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.adapter_products, null)
        return Holder(row)
    }

    override fun getItemCount(): Int {
        // The count follows mProducts, so assigning a new list to it does not redraw the rows
        // until the adapter is notified.
        return mProducts.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.nameTV.text = mProducts[position].productName
        // The currency and the price are joined with no separator, so "$" and 12 give "$12".
        holder.priceTV.text = SharedPref.getInstance().getString(Constants.CURRENCY) + mProducts[position].productPrice

        // An empty image path is skipped because Picasso rejects empty paths; the row's earlier
        // load is cancelled and noimage shown. Picasso shows the noimage placeholder until the load
        // finishes.
        if (mProducts[holder.adapterPosition].productImage.isNotEmpty()) {
            Picasso.with(context).
            load(mProducts[holder.adapterPosition].productImage)
                .placeholder(R.drawable.noimage).into(holder.imageViewItem)
        } else {
            Picasso.with(context).cancelRequest(holder.imageViewItem)
            holder.imageViewItem.setImageResource(R.drawable.noimage)
        }

    }
    class Holder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These lookups run once per inflated row and are reused whenever the row is bound again.
         */
        var imageViewItem = itemView.findViewById<CircleImageView>(R.id.imageViewItem)
        var nameTV = itemView.findViewById<TextView>(R.id.nameTV)
        var priceTV = itemView.findViewById<TextView>(R.id.priceTV)
    }
}
