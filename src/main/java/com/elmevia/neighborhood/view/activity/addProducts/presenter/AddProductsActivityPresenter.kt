/*
 * Runs the add-products screen's two server requests, sub-category lookup and bulk product upload.
 * Each shows a loading bar on the view, then calls the shared WebServices instance with an
 * anonymous callback. On either outcome it hides the bar before passing the result or error text
 * back to the view. The presenter keeps no state between calls.
 */
package com.elmevia.neighborhood.view.activity.addProducts.presenter

import android.app.Activity
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.addProduct.AddProductResponse
import com.elmevia.neighborhood.model.addProductsNew.AddProductApiRequest
import com.elmevia.neighborhood.model.getDefaultCategory.GetDefaultCategory
import com.elmevia.neighborhood.model.sub.Result
import com.elmevia.neighborhood.view.activity.addProducts.view.AddProductActivityView
import com.elmevia.neighborhood.web.WebServices
import com.elmevia.neighborhood.web.handler.AddProductHandler
import com.elmevia.neighborhood.web.handler.GetDefaultCategoryhandler

class AddProductsActivityPresenter(var activity: Activity, var view: AddProductActivityView) : AddProductsPresenterHandler{

    override fun getSubCategory(catId: String) {
        view.showProgressBar(activity.getString(R.string.loading))
        WebServices.mInstance.getSubCategoeries(catId,object :GetDefaultCategoryhandler{

            // This callback variant only hides the bar and drops its list, so sub-categories reach
            // the view only through onSuccessfullyGetCategoriesNew.
            override fun onSuccessfullyGetCategories(response: List<GetDefaultCategory>) {
                view.hideProgressBar()
            }

            override fun onSuccessfullyGetCategoriesNew(response: MutableList<Result>) {
                view.hideProgressBar()
                view.onSuccessfullyGetSubCategory(response)
            }

            // Hiding the bar first keeps the loading indicator from staying up after a failure.
            override fun onFail(error: String) {
                view.hideProgressBar()
                view.showFeedBackMessage(error)
            }

        })
    }

    override fun addProductsBulk(request: List<AddProductApiRequest>) {
        view.showProgressBar(activity.getString(R.string.loading))
        // The whole list goes in one call, so the view gets one response or one error for all
        // items together.
        WebServices.mInstance.addProductsBundle(request, object: AddProductHandler {
            override fun onSuccess(response: AddProductResponse) {
                view.hideProgressBar()
                view.onSuccessfullyAddProduct(response)
            }

            override fun onFail(error: String) {
                view.hideProgressBar()
                view.showFeedBackMessage(error)
            }

        })
    }



}
