/*
 * Contract the update screen uses to start a product update; all fields are strings, and only the
 * image may be null.
 */
package com.elmevia.neighborhood.view.activity.updateProduct.presenter

import java.io.File

interface UpdateProductPresenterHandler {

    fun updateProduct(     pro_id: String,
                           action: String,
                           name: String,
                           userId: String,
                           price: String,
                           description: String,
                           image: File?)

}
