/*
 * Requests the products presenter serves: fetch a user's products, or delete one product.
 */
package com.elmevia.neighborhood.view.activity.products.productsActivityPresenter

interface ProductsFragmentPresenterHandler {

    fun getProductsList(action: String, userId: String)
    fun deleteProduct(action: String, productId: String)

}
