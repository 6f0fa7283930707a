/*
 * Renders one row per product from a GetProductsResponse, showing the name, a currency-prefixed
 * price and a Glide-loaded image, with edit and remove buttons. Taps are passed to the
 * OnProductClickListener, which ProductsFragment implements: edit carries the whole Product, and
 * remove carries only its id. The adapter relies on productList being non-null; ProductsFragment
 * builds it only after checking the list is neither null nor empty.
 */
package com.elmevia.neighborhood.view.activity.products.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.getProductsList.GetProductsResponse
import com.elmevia.neighborhood.model.getProductsList.Product
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.SharedPref

import de.hdodenhof.circleimageview.CircleImageView

class ProductsAdapter(
    var context: Context,
    var data: GetProductsResponse,
    var listener: OnProductClickListener
) :
    RecyclerView.Adapter<ProductsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.adapter_products_list, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.productList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // Each field is read through holder.adapterPosition, the holder's current place in the
        // data, rather than through the position argument.
        holder.nameTV.text = data.productList?.get(holder.adapterPosition)?.name
        // The price text is the stored currency string, a space, then the price; for example, a
        // CURRENCY of "USD" and a price of 12 give "USD 12".
        holder.priceTV.text =
            SharedPref.getInstance().getString(Constants.CURRENCY) + " " + data.productList?.get(
                holder.adapterPosition
            )?.price

        // A null or blank image URL skips loading; the row's earlier load is cleared and noimage
        // shown.
        if (!data.productList?.get(holder.adapterPosition)?.image.isNullOrBlank()) {
            Glide.with(context).load(data.productList?.get(holder.adapterPosition)?.image)
                .into(holder.imageViewItem)
        } else {
            Glide.with(context).clear(holder.imageViewItem)
            holder.imageViewItem.setImageResource(R.drawable.noimage)
        }


        // Listeners are set again on every bind and read adapterPosition at tap time, so a
        // recycled holder reports the product it currently shows.
        holder.editProduct.setOnClickListener {
            listener.OnClickUpdateProduct(data.productList?.get(holder.adapterPosition)!!)
        }

        holder.removeProduct.setOnClickListener {
            listener.OnClickDeleteProduct(data.productList?.get(holder.adapterPosition)?.id!!)
        }
    }

    /**
     * Looks up the row's views once, when the holder is created, so each bind only assigns values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTV: TextView
        var priceTV: TextView
        var imageViewItem: CircleImageView
        var editProduct: ImageView
        var removeProduct: ImageView

        init {
            nameTV = itemView.findViewById(R.id.nameTV)
            priceTV = itemView.findViewById(R.id.priceTV)

            imageViewItem = itemView.findViewById(R.id.imageViewItem)
            editProduct = itemView.findViewById(R.id.editProduct)
            removeProduct = itemView.findViewById(R.id.removeProduct)
        }

    }

    /**
     * Implemented by the screen hosting the list; delete receives just the product id, while
     * update receives the full Product to pre-fill an edit form.
     */
    interface OnProductClickListener {
        fun OnClickDeleteProduct(productid: String)
        fun OnClickUpdateProduct(product: Product)
    }
}
