/*
 * Callbacks a presenter uses to drive the requests screen. They show and hide a progress message,
 * deliver an order list or a status-change response, and display an error text.
 */
package com.elmevia.neighborhood.view.fragment.requests.view

import com.elmevia.neighborhood.model.getOrderStatus.GetOrderStatusResponse
import com.elmevia.neighborhood.model.getOrders.GetOrdersResponse

interface RequestFragmentView {
    fun showProgressBar(message: String)
    fun onSuccessfullyGetOrders(response: GetOrdersResponse)

    fun onSuccessfullyChangeOrderStatus(response: GetOrderStatusResponse)
    fun onSuccessfullyChangeOrderStatusForNavigation(response: GetOrderStatusResponse)

    fun hideProgressBar()

    fun showFeedBackMessage(message: String)
}
