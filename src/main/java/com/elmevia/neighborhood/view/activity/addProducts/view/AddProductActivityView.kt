/*
 * Screen callbacks the presenter drives: a progress bar shown then hidden around each request,
 * followed by results or an error message.
 */
package com.elmevia.neighborhood.view.activity.addProducts.view

import com.elmevia.neighborhood.model.addProduct.AddProductResponse
import com.elmevia.neighborhood.model.sub.Result

interface AddProductActivityView{

    fun onSuccessfullyGetSubCategory(response : MutableList<Result>)
    fun showProgressBar(message : String)
    fun hideProgressBar()
    fun showFeedBackMessage(message : String)
    fun onSuccessfullyAddProduct(response : AddProductResponse)
}
