/*
 * Shows the current user's products in a list and lets them add, edit or delete items. Each time
 * the fragment resumes, it asks ProductsFragmentPresenter for the product list by user id. The
 * presenter reports back through the ProductsFragmentView callbacks, which either fill the
 * RecyclerView with a ProductsAdapter or show an empty-state label. Row taps come back through
 * OnProductClickListener: edit opens UpdateProductActivity with the product as JSON, and delete
 * asks for confirmation, then asks the presenter to delete, after which the list is fetched again.
 * The context captured in onAttach is what the lazily built presenter and the dialogs use.
 */
package com.elmevia.neighborhood.view.activity.products

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.gson.Gson
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.getOrderStatus.GetOrderStatusResponse
import com.elmevia.neighborhood.model.getProductsList.GetProductsResponse
import com.elmevia.neighborhood.model.getProductsList.Product
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.SharedPref
import com.elmevia.neighborhood.view.activity.BaseActivity
import com.elmevia.neighborhood.view.activity.addProducts.AddProductsActivity
import com.elmevia.neighborhood.view.activity.products.adapter.ProductsAdapter
import com.elmevia.neighborhood.view.activity.products.productsActivityPresenter.ProductsFragmentPresenter
import com.elmevia.neighborhood.view.activity.products.view.ProductsFragmentView
import com.elmevia.neighborhood.view.activity.updateProduct.UpdateProductActivity
import com.elmevia.neighborhood.view.fragment.BaseFragment

class ProductsFragment : BaseFragment(), ProductsFragmentView, ProductsAdapter.OnProductClickListener {

    lateinit var mContext: Context
    /**
     * Built on first use, which in this class happens from onResume or a click, both after
     * onAttach has set mContext; touching it earlier would read an uninitialised lateinit.
     */
    val presenter: ProductsFragmentPresenter by lazy { ProductsFragmentPresenter(mContext, this) }

    @BindView(R.id.noProductsTV)
    lateinit var noProductsTV: TextView

    @BindView(R.id.rooLayout)
    lateinit var rooLayout: CoordinatorLayout

    @BindView(R.id.productsRV)
    lateinit var productsRV: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_products, null)
        ButterKnife.bind(this, view)
        // Sets the title text in the hosting screen's header, reached through the BaseActivity
        // class rather than an instance.
        BaseActivity.textViewTitleName.text = getString(R.string.stores)

        return view
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than once at creation means that returning from the add or update
        // screens shows their changes.
        initView()
    }

    override fun showFeedBackMessage(message: String) {
        baseshowFeedbackMessage(rooLayout, message)
    }

    override fun showProgressBar(message: String) {
        baseShowProgressBar(message)
    }

    override fun hideProgressBar() {
        baseHideProgressDialog()
    }

    override fun onSuccessfullyGetProductList(response: GetProductsResponse) {
        // A null or empty list removes the adapter so that stale rows from an earlier load
        // disappear. It also shows the empty label, which is bound to the add-product click below.
        if (!response.productList.isNullOrEmpty()) {
            productsRV.adapter = ProductsAdapter(mContext, response, this)
            noProductsTV.visibility = View.GONE
        } else {
            productsRV.adapter = null
            noProductsTV.visibility = View.VISIBLE
        }
    }

    override fun onSuccessfullyDeleteProduct(response: GetOrderStatusResponse) {
        // The response content is not inspected; a successful delete just triggers a fresh fetch
        // of the whole list.
        initView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    fun initView() {
        // The user id is read from shared preferences under Constants.USER_ID, and the
        // GET_PRODUCTS constant is passed through to the presenter.
        presenter.getProductsList(Constants.GET_PRODUCTS, SharedPref.mInstance.getString(Constants.USER_ID))
    }


    fun gotoAddProductScreen() {
        startActivity(Intent(mContext, AddProductsActivity::class.java))
    }

    /**
     * Both the floating button and the empty-state label lead to the add screen.
     */
    @OnClick(R.id.addProductFB, R.id.noProductsTV)
    fun gotoAddProduct() {
        gotoAddProductScreen()
    }

    override fun OnClickDeleteProduct(productid: String) {
        dialogDelteProduct(productid)
    }

    override fun OnClickUpdateProduct(product: Product) {
        // The product travels as a Gson JSON string under the extra key data, so the receiving
        // screen must parse the same shape.
        startActivity(
            Intent(mContext, UpdateProductActivity::class.java)
                .putExtra("data", Gson().toJson(product))
        )
    }

    fun dialogDelteProduct(productid: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
        builder.setMessage("Are you sure you want to delete product?")

        // Tapping Yes closes the dialog and then sends the delete request with the given id;
        // tapping No only closes it.
        builder.setNegativeButton("Yes", object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface?, which: Int) {
                di?.dismiss()
                presenter.deleteProduct(Constants.DELETE_PRODUCT, productid)
            }
        })
        builder.setPositiveButton("No", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                dialog?.dismiss()
            }
        })
        builder.show()
    }
}
