/*
 * Loads one user's order history for the orders screen. The presenter shows a loading message and
 * asks the shared WebServices instance for the history. Either callback hides the indicator, then
 * passes the result or the error text to the view.
 */
package com.elmevia.neighborhood.view.fragment.orders.presenter

import android.content.Context

import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.getOrdersHistory.GetOrdersHistory
import com.elmevia.neighborhood.view.fragment.orders.view.OrdersFragmentView
import com.elmevia.neighborhood.web.WebServices
import com.elmevia.neighborhood.web.handler.GetOrderHistoryHandler

class OrdersFragmentPresenter(val context: Context, val view: OrdersFragmentView) :
    OrdersFragmentPresenterHandler {
    /**
     * Both callbacks hide the progress bar first, so the indicator shown here is cleared on
     * success and on failure alike.
     */
    override fun ordersHistory(userId: String) {
        view.showProgressBar(context.getString(R.string.loading))
        WebServices.mInstance.getOrdersHistory(
            "get_product_history_all", userId,
            object : GetOrderHistoryHandler {
                override fun onSuccess(response: GetOrdersHistory) {
                    view.hideProgressBar()
                    view.onSuccessfullyGetOrdersHistory(response)
                }

                override fun onFail(error: String) {
                    view.hideProgressBar()
                    view.showFeedBackMessage(error)
                }

            })
    }
}
