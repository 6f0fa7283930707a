/*
 * Shows the signed-in user's order history in a list. On view creation it sets the shared screen
 * title, builds a presenter with the context and this fragment as its view, then requests history
 * for the user id stored in SharedPref. The presenter replies through the OrdersFragmentView
 * callbacks, which show or hide progress, show feedback, or deliver the result. A non-empty result
 * fills the RecyclerView with an OrdersAdapter, and an empty one shows the message view instead.
 */
package com.elmevia.neighborhood.view.fragment.orders

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.getOrdersHistory.GetOrdersHistory
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.DividerItemDecoration
import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.view.activity.BaseActivity
import com.elmevia.neighborhood.view.fragment.BaseFragment
import com.elmevia.neighborhood.view.fragment.orders.adapter.OrdersAdapter
import com.elmevia.neighborhood.view.fragment.orders.presenter.OrdersFragmentPresenter
import com.elmevia.neighborhood.view.fragment.orders.view.OrdersFragmentView

class OrdersFragment : BaseFragment(), OrdersFragmentView {
    /**
     * Assigned in onAttach, which the fragment lifecycle runs before onCreateView, so the
     * presenter and adapter always receive an initialized context.
     */
    lateinit var mContext: Context
    lateinit var mPresenter: OrdersFragmentPresenter
    lateinit var msg: TextView
    lateinit var rootLayout: CoordinatorLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view: View = LayoutInflater.from(activity).inflate(R.layout.fragment_orders, null)

        // Writes to a TextView held statically by BaseActivity, so the host screen's header
        // changes each time this view is created.
        BaseActivity.textViewTitleName.text = getString(R.string.orders_history)
        mPresenter = OrdersFragmentPresenter(mContext, this)
        msg = view.findViewById(R.id.msgTV)
        rootLayout = view.findViewById(R.id.rootLayout)
        // The request goes out only after msg and rootLayout are bound, so any callback that uses
        // them finds them set.
        mPresenter.ordersHistory(SharedPref.getInstance().getString(Constants.USER_ID))
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onSuccessfullyGetOrdersHistory(response: GetOrdersHistory) {
        // An empty orderinfo leaves the list without an adapter and reveals the message. Otherwise
        // the message is hidden and the list gets a vertical layout, a divider and the adapter.
        if (response.orderinfo.isNotEmpty()) {
            msg.visibility = View.GONE
            val orderDetailsAdapter = OrdersAdapter(mContext, response.orderinfo)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
            // activity!! throws if the fragment is no longer attached when the response arrives.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(activity!!, R.drawable.divider)))
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = orderDetailsAdapter
        } else {
            msg.visibility = View.VISIBLE
        }
    }

    override fun showProgressBar(message: String) {
        baseShowProgressBar(message)
    }

    override fun hideProgressBar() {
        baseHideProgressDialog()
    }

    /**
     * The feedback message is shown against rootLayout, which onCreateView binds.
     */
    override fun showFeedBackMessage(message: String) {
        baseshowFeedbackMessage(rootLayout, message)
    }
}
