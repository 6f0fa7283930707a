/*
 * Lets the user fill in up to twenty products and upload them together. onCreate binds the views
 * and asks the presenter for the sub categories of the stored user service; the presenter answers
 * through the AddProductActivityView callbacks. The returned list gains "Select" and "Other"
 * entries and then backs twenty blank rows in AddProductsAdapter. Saving passes the filled rows to
 * the presenter in one bulk call, and a successful add closes the screen.
 */
package com.elmevia.neighborhood.view.activity.addProducts

import android.os.Bundle
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.addProduct.AddProductResponse
import com.elmevia.neighborhood.model.addProductsNew.AddProductApiRequest
import com.elmevia.neighborhood.model.addProductsNew.AppProductsRequest
import com.elmevia.neighborhood.model.sub.Result
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.view.activity.BaseActivity
import com.elmevia.neighborhood.view.activity.addProducts.adapter.AddProductsAdapter
import com.elmevia.neighborhood.view.activity.addProducts.presenter.AddProductsActivityPresenter
import com.elmevia.neighborhood.view.activity.addProducts.presenter.AddProductsPresenterHandler
import com.elmevia.neighborhood.view.activity.addProducts.view.AddProductActivityView

class AddProductsActivity : BaseActivity(), AddProductActivityView {

    /**
     * Assigned only in setProductsAdapter, so it stays uninitialized until the sub categories
     * arrive; saveProducts checks for that.
     */
    lateinit var addProductAdapter: AddProductsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_tution)
        // Binding must follow setContentView so the annotated views exist, and comes before the
        // presenter call so productsRV is already bound when the callback reaches
        // setProductsAdapter.
        ButterKnife.bind(this)

        mPresenter = AddProductsActivityPresenter(this, this)
        mPresenter.getSubCategory(SharedPref.getInstance().getString(Constants.USER_SERVICE))
    }

    lateinit var mPresenter: AddProductsPresenterHandler

    @BindView(R.id.productsRV)
    lateinit var productsRV: RecyclerView

    @BindView(R.id.saveProducts)
    lateinit var saveProducts: FloatingActionButton

    override fun onSuccessfullyAddProduct(response: AddProductResponse) {
        showFeedBackMessage("Product added successfully")
        finish();
    }

    override fun onSuccessfullyGetSubCategory(response: MutableList<Result>) {
        // Placeholder entry shown first in every spinner
        val select = Result()
        select.name = "Select"
        select.id = "select"

        // Example: three sub categories become five entries, with "Select" at index 0 and "Other"
        // at index 4. AddProductsAdapter.getProducts drops rows whose catId is "select".
        response.add(0, select)

        // Last entry lets the user type a custom sub category
        val other = Result()
        other.name = "Other"
        other.id = "other"

        response.add(other)


        setProductsAdapter(response)
    }

    override fun showFeedBackMessage(message: String) {
        val rootLayout: LinearLayout = findViewById(R.id.rootLayout)

        baseshowFeedbackMessage(rootLayout, message)
    }

    override fun showProgressBar(message: String) {
        baseShowProgressBar(message)
    }

    override fun hideProgressBar() {
        baseHideProgressDialog()
    }

    fun setProductsAdapter(subCategories: MutableList<Result>) {

        // Fixed number of empty product rows to fill in
        val products = arrayListOf<AppProductsRequest>()
        (0 until 20).forEach {
            products.add(AppProductsRequest(this, subCategories))
        }

        addProductAdapter = AddProductsAdapter(products, this, subCategories)
        productsRV.adapter = addProductAdapter
    }

    @OnClick(R.id.saveProducts)
    fun saveProducts() {
        // The rows exist only once the sub categories have loaded; before that there is nothing to
        // send.
        if (!::addProductAdapter.isInitialized) {
            return
        }
        // An untouched form gives an empty list here, so nothing is sent.
        val products: List<AddProductApiRequest> = addProductAdapter.getProducts();
        if (products.isEmpty()) {
            return
        }

        mPresenter.addProductsBulk(products);
    }

    @OnClick(R.id.imageViewBackBTN)
    fun back() {
        super.onBackPressed()
    }
}
