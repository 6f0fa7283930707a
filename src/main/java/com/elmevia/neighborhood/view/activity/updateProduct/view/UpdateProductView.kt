/*
 * Callbacks the presenter drives: a progress show/hide pair around each request, then the response
 * or an error message.
 */
package com.elmevia.neighborhood.view.activity.updateProduct.view

import com.elmevia.neighborhood.model.addProduct.AddProductResponse

interface UpdateProductView {
    fun OnSuccessfullyUpdate(res: AddProductResponse)

    fun hideProgressBar()

    fun showFeedBackMessage(message: String)

    fun showProgressBar(message: String)
}
