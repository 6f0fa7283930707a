/*
 * Lists orders in a RecyclerView and turns the adapter's button callbacks into order-status
 * requests sent through RequestsFragmentPresenter. onAttach stores the context, and onCreateView
 * uses it to build the presenter, so onAttach must run first. onResume loads the orders with the
 * Firebase token and the stored user id, and every successful status change fetches the list again
 * the same way. Accepting an order first opens a dialog whose radio choice supplies a time label
 * sent with the status. For navigation, the given bundle is kept in a field until the presenter
 * reports success, then handed to MapActivity.
 */
package com.elmevia.neighborhood.view.fragment.requests

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.firebase.iid.FirebaseInstanceId
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.map.presenter.MapActivity
import com.elmevia.neighborhood.model.getOrderStatus.GetOrderStatusResponse
import com.elmevia.neighborhood.model.getOrders.GetOrdersResponse
import com.elmevia.neighborhood.model.getOrders.NOrder
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.view.activity.BaseActivity
import com.elmevia.neighborhood.view.fragment.BaseFragment
import com.elmevia.neighborhood.view.fragment.requests.adapter.RequestsAdapter
import com.elmevia.neighborhood.view.fragment.requests.presenter.RequestsFragmentPresenter
import com.elmevia.neighborhood.view.fragment.requests.view.RequestFragmentView

class RequestsFragment : BaseFragment(), RequestFragmentView, RequestsAdapter.OnCompleteOrderClickListener {

    /**
     * Holds the location data from onOrderStatusChangeForNavigation until the status call
     * succeeds; reading it earlier throws because it is lateinit.
     */
    lateinit var bundle : Bundle
    /**
     * Set in onAttach; onCreateView, setAdapter and deliveryTypeDialog all read it.
     */
    lateinit var mContext: Context
    lateinit var mPresenter: RequestsFragmentPresenter

    @BindView(R.id.rootCL)
    lateinit var rootCL: CoordinatorLayout

    @BindView(R.id.msgTV)
    lateinit var msgTV: TextView

    /**
     * Both branches send status "1"; pickup orders pass an empty delivery type and others "0", so
     * isPickup=false gives deliveryTimeDialog(id, "1", "0").
     */
    override fun onOrderStatusClick(id: String, isPickup: Boolean) {
        if(isPickup) {
            deliveryTimeDialog(id, "1", "")
        } else {
            deliveryTimeDialog(id, "1", "0")
        }
    }

    /**
     * Sends status "3" with the "rejectorder" action straight away, with no confirmation step.
     */
    override fun onRejectOrder(nOrder: NOrder) {
        val orderId = nOrder.orderId
        mPresenter.rejectOrder(orderId,"rejectorder","3")
    }

    override fun readyforPickup(nOrder: NOrder) {
        val orderId = nOrder.orderId
        mPresenter.readyforpickup(orderId)
    }

    /**
     * Unlike onOrderStatusClick, no time dialog appears: status "1" is sent with empty time and
     * delivery type, and isPickup is ignored.
     */
    override fun acceptAppointment(id: String, isPickup: Boolean) {
        mPresenter.setOrdersStatus(Constants.GET_ORDER_STATUS, id, "", "1", "")
    }

    /**
     * The bundle is stored before the request so the success callback can attach it to the map
     * intent.
     */
    override fun onOrderStatusChangeForNavigation(id: String, bundle: Bundle, status: String) {
        this.bundle = bundle
        mPresenter.setOrdersStatusForNavigation(Constants.GET_ORDER_STATUS, id, "", status, "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        val view = LayoutInflater.from(mContext).inflate(R.layout.fragment_requests, null)
        ButterKnife.bind(this, view)
        // Writes into a title view held statically by BaseActivity.
        BaseActivity.textViewTitleName.text = getString(R.string.orders)
        mPresenter = RequestsFragmentPresenter(mContext, this)
        return view
    }

    override fun onResume() {
        super.onResume()
        // A null token becomes an empty string; loading here refreshes the list each time the
        // fragment returns to the foreground.
        val token = FirebaseInstanceId.getInstance().token
        mPresenter.getOrdersList(token ?: "", Constants.GET_ORDER, SharedPref.mInstance.getString(Constants.USER_ID))
    }

    /**
     * Builds a new adapter and layout manager on every call instead of updating the existing
     * adapter.
     */
    fun setAdapter(mNOrder: List<NOrder>, response: GetOrdersResponse) {
        if (mNOrder.isNotEmpty()) {
            if (mNOrder.size > 0) {
                val requestsAdapter = RequestsAdapter(mContext, mNOrder, this, response)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = requestsAdapter
            } else {
                msgTV.visibility = View.VISIBLE
                showFeedBackMessage("No New Orders")
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun showFeedBackMessage(message: String) {
        baseshowFeedbackMessage(rootCL, message)
    }

    override fun showProgressBar(message: String) {
        baseShowProgressBar(message)
    }

    override fun hideProgressBar() {
        baseHideProgressDialog()
    }

    override fun onSuccessfullyGetOrders(response: GetOrdersResponse) {
        // An empty list reveals the message and drops the orders listed before.
        // setAdapter receives only non-empty lists.
        if (response.nOrder.isEmpty()) {
            msgTV.visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        } else {
            setAdapter(response.nOrder, response)
            msgTV.visibility = View.GONE
        }
    }

    /**
     * Repeats the onResume fetch so the list shows the order's new status.
     */
    override fun onSuccessfullyChangeOrderStatus(response: GetOrderStatusResponse) {
        val token = FirebaseInstanceId.getInstance().token
        mPresenter.getOrdersList(token ?: "", Constants.GET_ORDER, SharedPref.mInstance.getString(Constants.USER_ID))
    }

    override fun onSuccessfullyChangeOrderStatusForNavigation(response: GetOrderStatusResponse) {
        // The bundle goes under the "locationBundle" extra key and must already have been set by
        // onOrderStatusChangeForNavigation.
        startActivity(Intent(context, MapActivity::class.java).putExtra("locationBundle",bundle))
    }

    /**
     * The dialog cannot be cancelled, so it closes only when a radio button is checked, which
     * dismisses it and sends the request with that label; for example radiohour sends "1 Hour". An
     * unmatched id leaves time as "" and still sends.
     */
    fun deliveryTimeDialog(id: String, status: String, deliveryType: String) {
        var time = ""
        val orderDialog = AlertDialog.Builder(activity!!)
        val view = LayoutInflater.from(activity!!).inflate(R.layout.dialog_time_delivery, null)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)
        orderDialog.setView(view)
        orderDialog.setCancelable(false)
        // Kept in mDialog so the radio listener can dismiss it.
        mDialog = orderDialog.show()
        // The window is transparent, so only the dialog layout's own background shows.
        mDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radiothirty -> time = "30 Minutes"
                R.id.radiohour -> time = "1 Hour"
                R.id.radiofifteen -> time = "15 Minutes"
                R.id.radiotwohour -> time = "2 Hour"
                R.id.radiothreehour -> time = "3 Hour"
                R.id.radiofourhour -> time = "4 Hour"
            }
            mDialog!!.dismiss()
            mPresenter.setOrdersStatus(Constants.GET_ORDER_STATUS, id, time, status, deliveryType)
        }
    }

    /**
     * Offers two choices that both lead to the time dialog with status "1": selfTV passes delivery
     * type "0" and tcDeliveryTV passes "1". Unlike deliveryTimeDialog, this dialog stays
     * cancelable.
     */
    fun deliveryTypeDialog(order: String) {
        val dialog = AlertDialog.Builder(mContext).create()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_delivery_type, null)
        dialog.setView(view)
        // Made transparent like the time dialog; the safe call skips this step when no window is
        // available.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        view.findViewById<TextView>(R.id.selfTV).setOnClickListener {
            dialog.dismiss()
            deliveryTimeDialog(order, "1", "0")
        }

        view.findViewById<TextView>(R.id.tcDeliveryTV).setOnClickListener {
            dialog.dismiss()
            deliveryTimeDialog(order, "1", "1")
        }

        dialog.show()
    }
}
