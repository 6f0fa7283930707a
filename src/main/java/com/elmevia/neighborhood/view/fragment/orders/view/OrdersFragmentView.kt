/*
 * Callbacks the orders presenter drives: a progress indicator pair, an error message and the
 * fetched history.
 */
package com.elmevia.neighborhood.view.fragment.orders.view

import com.elmevia.neighborhood.model.getOrdersHistory.GetOrdersHistory

interface OrdersFragmentView {
    fun showProgressBar(message: String)
    fun hideProgressBar()
    fun showFeedBackMessage(message: String)
    fun onSuccessfullyGetOrdersHistory(response: GetOrdersHistory)
}
