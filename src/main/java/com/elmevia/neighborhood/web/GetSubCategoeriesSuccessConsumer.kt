/*
 * Forwards only the result field of a Category response to onSuccessfullyGetCategoriesNew, with no
 * status check; the rest of the response is dropped.
 */
package com.elmevia.neighborhood.web

import com.elmevia.neighborhood.model.sub.Category
import com.elmevia.neighborhood.web.handler.GetDefaultCategoryhandler

import io.reactivex.functions.Consumer

class GetSubCategoeriesSuccessConsumer(private val categoryhandler: GetDefaultCategoryhandler) : Consumer<Category> {
    override fun accept(t: Category) {
        categoryhandler.onSuccessfullyGetCategoriesNew(t.result)
    }
}
