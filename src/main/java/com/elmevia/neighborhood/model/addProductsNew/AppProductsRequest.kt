package com.elmevia.neighborhood.model.addProductsNew

import android.content.Context
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.sub.Result
import com.elmevia.neighborhood.view.activity.addProducts.adapter.SubCategoryAdapter

/**
 * State of one row of the add products screen (not sent to the server); each row has its own
 * spinner adapter over the sub categories.
 */
class AppProductsRequest(context: Context, subCategories: MutableList<Result>) {

    var name: String = ""

    var price: String = ""

    var description: String = ""

    var subcatname: String = ""

    var subCatAdapter: SubCategoryAdapter =
        SubCategoryAdapter(context, R.layout.spinner_item_new, subCategories)

    var cat_position: Int = 0

    var catId: String? = "select"

    var subType: String = ""

}
