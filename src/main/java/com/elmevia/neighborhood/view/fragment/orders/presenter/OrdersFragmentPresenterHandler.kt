/*
 * Contract the orders screen calls to request one user's order history.
 */
package com.elmevia.neighborhood.view.fragment.orders.presenter

interface OrdersFragmentPresenterHandler {
    fun ordersHistory(userId : String);
}
