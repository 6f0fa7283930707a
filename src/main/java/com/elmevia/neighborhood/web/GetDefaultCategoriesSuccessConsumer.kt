/*
 * Hands the whole category list to onSuccessfullyGetCategories without checking any status, so an
 * empty list also counts as success.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.getDefaultCategory.GetDefaultCategory
import com.elmevia.neighborhood.web.handler.GetDefaultCategoryhandler
import io.reactivex.functions.Consumer

class GetDefaultCategoriesSuccessConsumer(private val handler: GetDefaultCategoryhandler) : Consumer<List<GetDefaultCategory>> {
    override fun accept(t: List<GetDefaultCategory>) {
        handler.onSuccessfullyGetCategories(t)
    }
}
