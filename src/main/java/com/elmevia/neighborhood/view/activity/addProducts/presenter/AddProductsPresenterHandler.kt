/*
 * Actions the add-products screen delegates to its presenter: sub-category lookup and bulk product
 * submission.
 */
package com.elmevia.neighborhood.view.activity.addProducts.presenter

import com.elmevia.neighborhood.model.addProductsNew.AddProductApiRequest

interface AddProductsPresenterHandler{
    fun getSubCategory(catId : String)
    fun addProductsBulk(request : List<AddProductApiRequest>)
}
