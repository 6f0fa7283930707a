/*
 * Lists the products of a single order. Each row shows the product name, a currency-prefixed price
 * and a Picasso-loaded image, with a placeholder when the image is empty. Holder caches the row's
 * views once, and onBindViewHolder fills them for the product at that position.
 */
package com.elmevia.neighborhood.view.fragment.orders.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.getOrdersHistory.Product
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.SharedPref

import de.hdodenhof.circleimageview.CircleImageView

class ProductsHistoryAdapter(var mProducts: List<Product>, var context: Context) :
    RecyclerView.Adapter<ProductsHistoryAdapter.Holder>() {

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.nameTV.text = mProducts[position].productName
        // The currency is followed directly by the price with no separator. For example, "USD"
        // with a productPrice of 9 gives "USD9".
        holder.priceTV.text = SharedPref.getInstance().getString(Constants.CURRENCY) +mProducts[position].productPrice

        // An empty productImage skips the Picasso load; the row's earlier load is cancelled and
        // noimage shown.
        if (mProducts[holder.adapterPosition].productImage.isNotEmpty())
            // Picasso loads asynchronously into the image view. Starting a new load for the same
            // view replaces any load still pending from an earlier binding.
            Picasso.with(context).load(mProducts[holder.adapterPosition].productImage)
                .into(holder.imageViewItem)
        else {
            Picasso.with(context).cancelRequest(holder.imageViewItem)
            holder.imageViewItem.setImageResource(R.drawable.noimage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_products, null)
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return mProducts.size
    }


    /**
     * Caches the row's child views once per inflated row so that binding only sets their contents.
     */
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageViewItem = itemView.findViewById<CircleImageView>(R.id.imageViewItem)
        var nameTV = itemView.findViewById<TextView>(R.id.nameTV)
        var priceTV = itemView.findViewById<TextView>(R.id.priceTV)
        var name = itemView.findViewById<TextView>(R.id.nameTV)

    }
}
