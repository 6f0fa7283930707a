/*
 * Declares the five order operations of the requests screen. None of them returns a value.
 * RequestsFragmentPresenter implements them and reports each outcome through RequestFragmentView
 * callbacks.
 */
package com.elmevia.neighborhood.view.fragment.requests.presenter

interface RequestsFragmentPresenterHandler {

    fun getOrdersList(deviceId: String, action: String, userId: String)
    fun setOrdersStatus(
        action: String,
        userId: String,
        time: String,
        status: String,
        deliveryType: String
    )
    fun setOrdersStatusForNavigation(
        action: String,
        userId: String,
        time: String,
        status: String,
        deliveryType: String
    )
    fun rejectOrder(orderId: String, action: String, status: String)
    fun readyforpickup(orderId: String)

}
