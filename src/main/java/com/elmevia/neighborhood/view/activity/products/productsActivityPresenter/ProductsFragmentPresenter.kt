/*
 * Drives the products screen. Each request first puts the view into a loading state, then calls
 * the shared WebServices instance. On either outcome it hides the progress bar before handing the
 * view the parsed response or the error text. The presenter keeps no state beyond the context and
 * view it is given.
 */
package com.elmevia.neighborhood.view.activity.products.productsActivityPresenter

import android.content.Context
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.getOrderStatus.GetOrderStatusResponse
import com.elmevia.neighborhood.model.getProductsList.GetProductsResponse
import com.elmevia.neighborhood.view.activity.products.view.ProductsFragmentView
import com.elmevia.neighborhood.web.WebServices
import com.elmevia.neighborhood.web.handler.GetProductsHandler
import com.elmevia.neighborhood.web.handler.SetOrderStatusHandler

class ProductsFragmentPresenter(var context: Context, var view: ProductsFragmentView) :
    ProductsFragmentPresenterHandler {

    override fun getProductsList(action: String, userId: String) {
        // The loading text is read from string resources through the context, so the context must
        // still be usable when a request starts.
        view.showProgressBar(context.getString(R.string.loading))
        WebServices.mInstance.getProductsList(action, userId, object : GetProductsHandler {
            override fun onSuccess(response: GetProductsResponse) {
                // The bar is hidden before the result is delivered on both branches, so it does
                // not stay visible after any reply.
                view.hideProgressBar()
                view.onSuccessfullyGetProductList(response)
            }

            override fun onFail(error: String) {
                view.hideProgressBar()
                view.showFeedBackMessage(error)
            }
        })
    }

    override fun deleteProduct(action: String, productId: String) {
        view.showProgressBar(context.getString(R.string.loading))
        // A delete reply comes back through the order-status handler and response types, and the
        // view receives it as a GetOrderStatusResponse.
        WebServices.mInstance.deleteProduct(action, productId, object : SetOrderStatusHandler {
            override fun onSuccess(response: GetOrderStatusResponse) {
                view.hideProgressBar()
                view.onSuccessfullyDeleteProduct(response)
            }

            override fun onFail(error: String) {
                view.hideProgressBar()
                view.showFeedBackMessage(error)
            }
        })
    }


}
