/*
 * Runs the order actions of the requests screen. Each method first shows a progress indicator on
 * the view. It then starts a call on WebServices.mInstance with an anonymous handler. When the
 * call ends, that handler hides the indicator before it passes either the response or the error
 * string to the view. The presenter keeps no state between calls other than the context and view
 * it was built with, so calls can come in any order and may overlap.
 */
package com.elmevia.neighborhood.view.fragment.requests.presenter

import android.content.Context
import android.util.Log

import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.getOrderStatus.GetOrderStatusResponse
import com.elmevia.neighborhood.model.getOrders.GetOrdersResponse
import com.elmevia.neighborhood.view.fragment.requests.view.RequestFragmentView
import com.elmevia.neighborhood.web.WebServices
import com.elmevia.neighborhood.web.handler.GetOrdersHandler
import com.elmevia.neighborhood.web.handler.SetOrderStatusHandler

/**
 * context is used only to resolve the progress-message strings. view receives every result, and
 * both properties are var, so either can be replaced after construction.
 */
class RequestsFragmentPresenter(var context: Context, var view: RequestFragmentView) :
    RequestsFragmentPresenterHandler {
    /**
     * Shows the loading string, then passes the whole GetOrdersResponse to onSuccessfullyGetOrders
     * without changing it. deviceId goes to the error-level log before the request starts.
     */
    override fun getOrdersList(deviceId: String, action: String, userId: String) {
        Log.e("deviceId", deviceId)
        view.showProgressBar(context.getString(R.string.loading))
        WebServices.mInstance.getOrders(deviceId, action, userId, object : GetOrdersHandler {
            override fun onSuccess(response: GetOrdersResponse) {
                view.hideProgressBar()
                view.onSuccessfullyGetOrders(response)
            }

            // In every callback of this class, hideProgressBar runs before the view is told the
            // outcome. The indicator is therefore already gone when a success or an error is
            // shown.
            override fun onFail(error: String) {
                view.hideProgressBar()
                view.showFeedBackMessage(error)
            }

        })
    }

    /**
     * Only orderId is passed to WebServices, and the progress bar shows an empty message. The
     * success goes to onSuccessfullyChangeOrderStatus, the same callback used by readyforpickup
     * and setOrdersStatus, so the callback name alone does not tell the view which action
     * finished.
     */
    override fun rejectOrder(orderId: String, action: String, status: String) {
        view.showProgressBar("")
        WebServices.mInstance.rejectOrder(orderId, object : SetOrderStatusHandler {
            override fun onSuccess(response: GetOrderStatusResponse) {
                view.hideProgressBar()
                view.onSuccessfullyChangeOrderStatus(response)

            }

            override fun onFail(error: String) {
                view.hideProgressBar()
                view.showFeedBackMessage(error)
            }

        })
    }

    /**
     * Shows an empty progress message and forwards only orderId. A success is reported through the
     * shared onSuccessfullyChangeOrderStatus callback.
     */
    override fun readyforpickup(orderId: String) {
        view.showProgressBar("")
        WebServices.mInstance.readyforpickup(orderId, object : SetOrderStatusHandler {
            override fun onSuccess(response: GetOrderStatusResponse) {
                view.hideProgressBar()
                view.onSuccessfullyChangeOrderStatus(response)

            }

            override fun onFail(error: String) {
                view.hideProgressBar()
                view.showFeedBackMessage(error)
            }

        })    }

    /**
     * Passes all five arguments to WebServices.setOrderStatus in the order they arrive, with the
     * deleting string as the progress message.
     */
    override fun setOrdersStatus(
        action: String,
        userid: String,
        time: String,
        status: String,
        deliveryType: String
    ) {
        view.showProgressBar(context.getString(R.string.deleting))
        WebServices.mInstance.setOrderStatus(action, userid, time, status, deliveryType, object :
            SetOrderStatusHandler {
            override fun onSuccess(response: GetOrderStatusResponse) {
                view.hideProgressBar()
                view.onSuccessfullyChangeOrderStatus(response)
            }

            override fun onFail(error: String) {
                view.hideProgressBar()
                view.showFeedBackMessage(error)
            }

        })

    }

    /**
     * Sends the same request as setOrdersStatus with the same arguments. The only difference is
     * that a success goes to onSuccessfullyChangeOrderStatusForNavigation, so the view can handle
     * this completion apart from the others.
     */
    override fun setOrdersStatusForNavigation(
        action: String,
        userid: String,
        time: String,
        status: String,
        deliveryType: String

    ) {
        view.showProgressBar(context.getString(R.string.deleting))
        WebServices.mInstance.setOrderStatus(action, userid, time, status, deliveryType, object :
            SetOrderStatusHandler {
            override fun onSuccess(response: GetOrderStatusResponse) {
                view.hideProgressBar()
                view.onSuccessfullyChangeOrderStatusForNavigation(response)
            }

            override fun onFail(error: String) {
                view.hideProgressBar()
                view.showFeedBackMessage(error)
            }

        })
    }
}
