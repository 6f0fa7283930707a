/*
 * Sends a product update from the screen to the web layer and reports the outcome back through
 * UpdateProductView. The presenter shows a loading dialog, passes every field and the optional
 * image to WebServices.mInstance.updateProducts, and hides the dialog in both callbacks before
 * passing on the response or the error text.
 */
package com.elmevia.neighborhood.view.activity.updateProduct.presenter

import android.content.Context
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.addProduct.AddProductResponse
import com.elmevia.neighborhood.view.activity.updateProduct.view.UpdateProductView
import com.elmevia.neighborhood.web.WebServices
import com.elmevia.neighborhood.web.handler.AddProductHandler
import java.io.File

class UpdateProductPresenter(var context: Context, var view: UpdateProductView) :
    UpdateProductPresenterHandler {
    override fun updateProduct(
        pro_id: String,
        action: String,
        name: String,
        userId: String,
        price: String,
        description: String,
        image: File?
    ) {
        // The loading dialog opens before the request starts, so each callback below must hide it
        // again.
        view.showProgressBar(context.getString(R.string.loading))
        WebServices.mInstance.updateProducts(
            pro_id,
            action,
            name,
            userId,
            price,
            description,
            image,
            object : AddProductHandler {
                override fun onSuccess(response: AddProductResponse) {
                    view.hideProgressBar()
                    view.OnSuccessfullyUpdate(response)
                }

                // The error string goes to the view unchanged, so the user sees whatever text the
                // web layer produced.
                override fun onFail(error: String) {
                    view.hideProgressBar()
                    view.showFeedBackMessage(error)
                }

            })
    }
}
