/*
 * Renders each order as a row with its own nested list of products. onCreateViewHolder inflates
 * the row, and its ViewHolder looks up the child views once. onBindViewHolder fills those views
 * for one order and gives the nested productsRV a ProductsHistoryAdapter over that order's
 * products. The row count equals the size of the order list.
 */
package com.elmevia.neighborhood.view.fragment.orders.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.getOrdersHistory.Orderinfo
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.CustomDividerItemDecoration
import com.elmevia.neighborhood.utils.SharedPref

class OrdersAdapter(var context: Context, var mOrderinfo: List<Orderinfo>) :
    RecyclerView.Adapter<OrdersAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A fresh adapter on every bind makes a recycled holder show this order's products rather
        // than those of the order it last displayed.
        val productsHistoryAdapter = ProductsHistoryAdapter(mOrderinfo[position].products, context)
        holder.productsRV.layoutManager = LinearLayoutManager(context)
        holder.productsRV.adapter = productsHistoryAdapter

        holder.productsRV.itemAnimator = DefaultItemAnimator()
        // Recycled holders already carry the divider
        if (holder.productsRV.itemDecorationCount == 0) {
            holder.productsRV.addItemDecoration(
                CustomDividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_4dp)!!)
            )
        }
        // The total is the stored currency, a space, then the price. For example, "USD" with an
        // orderPrice of 40 gives "USD 40".
        holder.totalTV.text = SharedPref.getInstance().getString(Constants.CURRENCY)+" "+mOrderinfo[position].orderPrice
        holder.name.text=mOrderinfo[position].username
        holder.phoneTV.text=mOrderinfo[position].phone
        holder.addressTV.text=mOrderinfo[position].address
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_orders, null)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mOrderinfo.size
    }


    /**
     * Caches the row's child views so that binding does not search the view tree each time.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var productsRV = itemView.findViewById<RecyclerView>(R.id.productsRV)
        var totalTV = itemView.findViewById<TextView>(R.id.totalTV)
        var name = itemView.findViewById<TextView>(R.id.nameTV)
        var phoneTV = itemView.findViewById<TextView>(R.id.phoneTV)
        var addressTV = itemView.findViewById<TextView>(R.id.addressTV)
    }
}
