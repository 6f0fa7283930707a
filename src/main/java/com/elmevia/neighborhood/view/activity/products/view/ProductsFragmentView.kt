/*
 * Callbacks the products presenter drives. A progress indicator is shown and hidden around each
 * request, one success method is called per request type, and a feedback message reports failures.
 */
package com.elmevia.neighborhood.view.activity.products.view

import com.elmevia.neighborhood.model.getOrderStatus.GetOrderStatusResponse
import com.elmevia.neighborhood.model.getProductsList.GetProductsResponse

interface ProductsFragmentView {

    fun showProgressBar(message: String)
    fun hideProgressBar()
    fun onSuccessfullyGetProductList(response: GetProductsResponse)
    fun onSuccessfullyDeleteProduct(response: GetOrderStatusResponse)
    fun showFeedBackMessage(message: String)
}
