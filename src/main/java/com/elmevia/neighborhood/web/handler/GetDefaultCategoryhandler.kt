/*
 * Category callback contract with two success callbacks: one takes a List of GetDefaultCategory,
 * the other a MutableList of Result. onFail comes from BaseHandler.
 */
package com.elmevia.neighborhood.web.handler

import com.elmevia.neighborhood.model.getDefaultCategory.GetDefaultCategory
import com.elmevia.neighborhood.model.sub.Result

interface GetDefaultCategoryhandler:BaseHandler {
    fun onSuccessfullyGetCategories(response: List<GetDefaultCategory>)
    fun onSuccessfullyGetCategoriesNew(response: MutableList<Result>)
}
