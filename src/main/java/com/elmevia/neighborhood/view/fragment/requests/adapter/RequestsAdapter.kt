/*
 * Binds a list of NOrder records to order cards in a RecyclerView, with each card holding a nested
 * product list driven by ProductsAdapter. onBindViewHolder reads each order's string flags
 * (isPickup, orderStatus, status, delivery_type) and the purchNag value from SharedPref. It then
 * sets row visibility in a fixed sequence, where later blocks overwrite choices made by earlier
 * ones. Taps are not acted on here; they are forwarded to the host's OnCompleteOrderClickListener
 * as an order id, the NOrder itself, or a Bundle of coordinates.
 */
package com.elmevia.neighborhood.view.fragment.requests.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.getOrders.GetOrdersResponse
import com.elmevia.neighborhood.model.getOrders.NOrder
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.CustomDividerItemDecoration
import com.elmevia.neighborhood.utils.SharedPref

/**
 * mNOrder is indexed directly by the bound position, and its size is the row count, so replacing
 * or changing the list needs a notify call from the owner before rows match it again.
 */
class RequestsAdapter(
    var context: Context,
    var mNOrder: List<NOrder>,
    var mListener: OnCompleteOrderClickListener,
    var response: GetOrdersResponse
) :
    RecyclerView.Adapter<RequestsAdapter.ViewHolder>() {

    /**
     * Callbacks for every action button on a card; the adapter chooses which one fires and with
     * which arguments, and the host does the actual work.
     */
    interface OnCompleteOrderClickListener {
        fun onOrderStatusClick(id: String, isPickup: Boolean)
        fun onOrderStatusChangeForNavigation(id: String, bundle: Bundle, status: String)
        fun acceptAppointment(id: String, isPickup: Boolean)
        fun onRejectOrder(nOrder: NOrder)
        fun readyforPickup(nOrder: NOrder)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_requests, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mNOrder.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A fresh ProductsAdapter is built on every bind, so a recycled holder always shows the
        // products of the order now at this position rather than the previous one.
        val pAdapter = ProductsAdapter(mNOrder[holder.adapterPosition].products, context)

        holder.productsRV.layoutManager = LinearLayoutManager(context)

        holder.productsRV.adapter = pAdapter

        holder.productsRV.itemAnimator = DefaultItemAnimator()

        // The drawable is forced non-null with !!, so a missing resource throws here; the
        // decoration object is created on each bind but only attached once.
        val dividerItemDecoration = CustomDividerItemDecoration(
          ContextCompat.getDrawable(context, R.drawable.divider_4dp)!!
        )

        // A recycled row already has its divider.
        if (holder.productsRV.itemDecorationCount == 0) {
            holder.productsRV.addItemDecoration(dividerItemDecoration)
        }


        // Each listener captures the position value at bind time and reads mNOrder with it when
        // tapped.
        holder.readyTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mListener.readyforPickup(mNOrder[position])
            }
        })

        holder.confirmOrder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // purchNag is checked first, so when it equals "1" every tap calls
                // acceptAppointment regardless of order flags. Otherwise isPickup "0" sends
                // onOrderStatusClick with true, and isPickup not "0" with orderStatus "0" sends
                // false. For example, isPickup "1" with orderStatus "2" matches no branch and the
                // tap does nothing.
                if (SharedPref.getInstance().getString(Constants.purchNag)!!.equals("1")) {
                    mListener.acceptAppointment(mNOrder[position].orderId, true)
                } else if (mNOrder[holder.adapterPosition].isPickup.equals("0")) {
                    mListener.onOrderStatusClick(mNOrder[position].orderId, true)
                } else if (mNOrder[position].orderStatus.equals("0")) {
                    mListener.onOrderStatusClick(mNOrder[position].orderId, false)
                }

            }
        })

        // The currency string and price are joined with no separator, e.g. a currency of "$" and
        // orderPrice "120" shows "$120".
        holder.totalTV.text = SharedPref.getInstance().getString(Constants.CURRENCY)+mNOrder[position].orderPrice
        holder.name.text = mNOrder[position].username
        holder.phoneTV.text = mNOrder[position].phone

        // The status label appears only for orders whose isPickup is not "0" and whose orderStatus
        // is "2". Both other paths clear the text and hide it so a recycled card does not keep an
        // old label.
        if (!mNOrder[holder.adapterPosition].isPickup.equals("0")) {
            if (mNOrder[position].orderStatus.equals("2")) {
                holder.statustv.text=context.getString(R.string.out_for_delivery)
                holder.statustv.visibility=View.VISIBLE
            }else{
                holder.statustv.text=""
                holder.statustv.visibility=View.GONE
            }
        } else {
            holder.statustv.text=""
            holder.statustv.visibility=View.GONE
        }

        // The society row is hidden for every order.
        holder.societyll.visibility = View.GONE

        // The directionLL value set here is provisional: the blocks at 126 and 145 overwrite it,
        // and the one at 195 may hide it again.
        if (mNOrder[position].orderStatus.equals("0")) {
            holder.confirmOrder.visibility = View.VISIBLE
            holder.rejectOrder.visibility = View.VISIBLE

            holder.directionLL.visibility = View.GONE
        } else {
            holder.confirmOrder.visibility = View.GONE
            holder.rejectOrder.visibility = View.GONE

            holder.directionLL.visibility = View.VISIBLE
        }

        holder.rejectOrder.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mListener.onRejectOrder(mNOrder[position])
            }
        })

        // With isPickup "0" the card shows the self-pickup label and hides both the address and
        // the directions rows; otherwise it fills the address from the order.
        if (mNOrder[holder.adapterPosition].isPickup.equals("0")) {
            holder.spTV.setText(R.string.self_pickup)
            holder.directionLL.visibility = View.GONE
            holder.addressll.visibility = View.GONE
        } else {
            holder.spTV.setText(R.string.home_delivery)
            holder.addressll.visibility = View.VISIBLE
            holder.addressTV.text = mNOrder[holder.adapterPosition].address


            if (mNOrder[position].orderStatus.equals("0")) {
                holder.directionLL.visibility = View.GONE
            } else {
                holder.directionLL.visibility = View.VISIBLE
            }

        }


        // This is the rule that decides directions: isPickup not "0", delivery_type "1" and
        // orderStatus not "0" must all hold. For example, isPickup "1", delivery_type "2" and
        // orderStatus "1" ends GONE even though the block above set it VISIBLE.
        if (!mNOrder[holder.adapterPosition].isPickup.equals("0") && mNOrder[holder.adapterPosition].delivery_type.equals(
                "1"
            ) && !mNOrder[holder.adapterPosition].orderStatus.equals("0")
        ) {
            holder.directionLL.visibility = View.VISIBLE
        } else {
            holder.directionLL.visibility = View.GONE
        }


        holder.directionLL.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val data: Bundle = Bundle()
                data.putDouble(
                    "latitude",
                    mNOrder[position].lat.toDouble()
                )
                data.putDouble(
                   "longitude",
                    mNOrder[position].longtitde.toDouble()
                )
                data.putString(
                    "assignId",
                    mNOrder[position].orderId
                )
                mListener.onOrderStatusChangeForNavigation(
                    mNOrder[position].orderId,
                    data, "2"
                )

            }
        })


        // When purchNag is "1", the card switches to appointment mode: type, total and address
        // rows are hidden, the date and time row is shown, and the button labels are replaced with
        // fixed text.
        if (SharedPref.getInstance().getString(Constants.purchNag)!!.equals("1")) {
            holder.spTV.visibility = View.GONE
            holder.totalLL.visibility = View.GONE
            holder.lladdress.visibility = View.GONE
            holder.appLL.visibility = View.VISIBLE
            holder.dateTV.text = mNOrder[position].appointmentdate
            holder.timeTV.text = mNOrder[position].appointmenttime
            holder.orderStatusTV.text="Accept Appointment"
            holder.rejectTV.text="Reject Appointment"
        } else {
            holder.appLL.visibility = View.GONE
        }




        // Status "3" is checked after the other visibility blocks, so it overrides them: it hides
        // confirm, reject and directions, replaces the type label, and greys the card. The else
        // branch restores white so recycled cards do not stay grey.
        if (mNOrder[position].status.equals("3")) {
            holder.confirmOrder.visibility = View.GONE
            holder.rejectOrder.visibility = View.GONE

            holder.directionLL.visibility = View.GONE

            holder.spTV.text="Order Rejected"

            holder.card.setCardBackgroundColor(context.resources.getColor(R.color.quantum_grey300))
        } else {
            holder.card.setCardBackgroundColor(context.resources.getColor(R.color.white))
        }

        // The ready-for-pickup button needs isPickup not "0", delivery_type "1", status not "3"
        // and orderStatus not "5". For example, a rejected order with status "3" never shows it.
        if (!mNOrder[holder.adapterPosition].isPickup.equals("0") && mNOrder[holder.adapterPosition].delivery_type.equals(
                "1"
            ) && !mNOrder[position].status.equals("3") && !mNOrder[position].orderStatus.equals("5")
        ) {
            holder.readyTV.visibility = View.VISIBLE
        } else {
            holder.readyTV.visibility = View.GONE
        }
    }


    /**
     * Looks up every child view once when the holder is created, so binding only assigns values
     * and does no view lookups.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(
            itemView
        ) {
        lateinit var confirmOrder: LinearLayout
        lateinit var productsRV: RecyclerView
        lateinit var orderStatusTV: TextView
        lateinit var totalTV: TextView
        lateinit var name: TextView
        lateinit var phoneTV: TextView
        lateinit var addressTV: TextView
        lateinit var spTV: TextView
        lateinit var directionLL: LinearLayout
        lateinit var addressll: LinearLayout
        lateinit var societyll: LinearLayout
        lateinit var societyTV: TextView
        lateinit var statustv: TextView
        lateinit var rejectOrder: LinearLayout
        lateinit var readyTV: TextView
        lateinit var appLL: LinearLayout
        lateinit var dateTV: TextView
        lateinit var timeTV: TextView
        lateinit var lladdress: LinearLayout
        lateinit var totalLL: LinearLayout
        lateinit var card: CardView
        lateinit var rejectTV: TextView


        init {
            confirmOrder = itemView.findViewById(R.id.confirmOrder)
            rejectOrder = itemView.findViewById(R.id.rejectOrder)
            rejectTV = itemView.findViewById(R.id.rejectTV)
            lladdress = itemView.findViewById(R.id.lladdress)
            productsRV = itemView.findViewById(R.id.productsRV)
            orderStatusTV = itemView.findViewById(R.id.orderStatusTV)
            totalTV = itemView.findViewById(R.id.totalTV)
            name = itemView.findViewById(R.id.nameTV)
            phoneTV = itemView.findViewById(R.id.phoneTV)
            addressTV = itemView.findViewById(R.id.addressTV)
            societyTV = itemView.findViewById(R.id.societyTV)
            spTV = itemView.findViewById(R.id.spTV)
            // address row shares the lladdress view
            addressll = itemView.findViewById(R.id.lladdress)
            societyll = itemView.findViewById(R.id.llsociety)
            directionLL = itemView.findViewById(R.id.directionLL)
            statustv = itemView.findViewById(R.id.statustv)
            appLL = itemView.findViewById(R.id.appLL)
            timeTV = itemView.findViewById(R.id.timeTV)
            dateTV = itemView.findViewById(R.id.dateTV)
            totalLL = itemView.findViewById(R.id.totalLL)
            card = itemView.findViewById(R.id.card)
            readyTV = itemView.findViewById(R.id.readyTV)

        }
    }

}
