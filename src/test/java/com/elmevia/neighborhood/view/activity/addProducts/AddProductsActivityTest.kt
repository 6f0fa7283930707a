/*
 * Exercises the bulk product entry screen: its 20-row list, the per-row category spinner, the
 * sub-category box that only Other shows, and what Save sends. The first test fills rows and
 * saves. It then opens HomeActivity's store tab to see the new products listed after the ones the
 * store already had. The second stops the server before the screen loads and checks that Save
 * leaves the screen open. The third calls AddProductsAdapter.getProducts directly to pin down
 * which rows count as filled.
 */
package com.elmevia.neighborhood.view.activity.addProducts

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.TestSupport
import com.elmevia.neighborhood.model.addProductsNew.AppProductsRequest
import com.elmevia.neighborhood.view.activity.addProducts.adapter.AddProductsAdapter
import com.elmevia.neighborhood.view.activity.home.HomeActivity
import com.elmevia.neighborhood.view.activity.products.ProductsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AddProductsActivityTest {

    @After
    fun closeScreens() = TestSupport.closeScreens()

    @Before
    fun server() {
        TestSupport.freshServer()
        TestSupport.loginAsSeedStore()
    }

    /**
     * The safe cast gives null while the frame still holds another fragment, so the store wait can
     * poll before the tab switch lands.
     */
    private fun store(home: HomeActivity) = home.supportFragmentManager.findFragmentById(R.id.frameLayout) as? ProductsFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun saveSendsFilledRowsInOneBulkAddThenStoreListsThem() {
        val add = Robolectric.buildActivity(AddProductsActivity::class.java).setup().get()
        val rv = add.findViewById<RecyclerView>(R.id.productsRV)
        // Waits until more than two rows are laid out, because the test reaches into rows 0 to 2.
        TestSupport.idleUntil { rv.childCount > 2 }
        assertEquals(20, rv.adapter!!.itemCount)
        fun row(i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView
        fun fill(i: Int, id: Int, text: String) = row(i).findViewById<EditText>(id).setText(text)
        val spinner = row(0).findViewById<Spinner>(R.id.mSpinner)
        // Index 0 is the "Select" prompt, and the server's categories follow it in order.
        assertEquals(listOf("Select", "Rice and Grains", "Dairy", "Snacks", "Other"),
            (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        // Row 1: a sub-category but no name or price, so it is skipped; row 2 takes Other.
        (0..2).forEach { row(it).findViewById<Spinner>(R.id.mSpinner).setSelection(it + 2) }
        // setSelection(it + 2) picks index 2 (Dairy) for row 0, index 3 (Snacks) for row 1 and
        // index 4 (Other) for row 2. Idling lets the selection listeners run, so only row 2 shows
        // its sub-category box.
        idle()
        assertEquals(listOf(false, false, true), (0..2).map { row(it).findViewById<View>(R.id.editTextSubCategory).isShown })
        fill(0, R.id.productName, "Paneer 200g"); fill(0, R.id.editTextPrice, "80")
        fill(2, R.id.productName, "Honey 500g"); fill(2, R.id.editTextPrice, "250")
        fill(2, R.id.editTextSubCategory, "Organic")
        // Scrolling the rows away and back keeps the typed sub-category.
        rv.scrollToPosition(19); idle(); rv.scrollToPosition(0); idle()
        // Only rows 0 and 2 are returned. Dairy has no typed sub-category, so it gives "". Organic
        // survives the rows being recycled by the scroll.
        assertEquals(listOf("", "Organic"), add.addProductAdapter.getProducts().map { it.subcatname })

        add.findViewById<View>(R.id.saveProducts).performClick()
        // Save ends with the screen finishing, so the test waits on isFinishing before looking at
        // the store.
        TestSupport.idleUntil { add.isFinishing }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationBar).selectedItemId = R.id.menu_store
        TestSupport.idleUntil { store(home)?.productsRV?.childCount ?: 0 > 0 }
        val list = store(home)!!.productsRV
        val rows = (0 until list.childCount).map { TestSupport.texts(list.getChildAt(it)) }
        // drop(3) skips the three products the store already had. The two new ones follow in entry
        // order, with prices shown as "Rs" plus the amount.
        assertEquals(listOf(listOf("Paneer 200g", "Rs 80"), listOf("Honey 500g", "Rs 250")), rows.drop(3))
    }

    @Test
    fun saveWithoutSubCategoriesSendsNothing() {
        // With the server stopped before the screen is built, its loading fails, and the wait
        // below only needs the progress dialog to close after that failure.
        TestSupport.freshServer().stop()
        val add = Robolectric.buildActivity(AddProductsActivity::class.java).setup().get()
        TestSupport.idleUntil { !add.mDialogProgress!!.isShowing }
        TestSupport.click(add.findViewById(R.id.saveProducts))
        // Nothing was sent, so the screen stays open.
        assertFalse(add.isFinishing)
    }

    @Test
    fun getProductsSendsRowsWithNameOrPriceAndAChosenSubCategory() {
        val app = RuntimeEnvironment.getApplication()
        fun row(name: String, price: String, catId: String) =
            AppProductsRequest(app, mutableListOf()).also { it.name = name; it.price = price; it.catId = catId }
        val ghee = row("Ghee", "300", "other").also { it.description = "Pure"; it.subcatname = "Fats" }
        // Traced through getProducts: Rice is kept (name and category 11). The unnamed row is kept
        // (price 10, category 12). Tea is dropped (category is still "select"). The blank-name row
        // is dropped (no name, no price, even with category 13). Ghee is kept (category "other").
        // The result is the names Rice, "" and Ghee.
        val rows = listOf(row("Rice", "", "11"), row("", "10", "12"), row("Tea", "5", "select"), row(" ", "", "13"), ghee)
        val sent = AddProductsAdapter(rows, app, mutableListOf()).getProducts()
        assertEquals(listOf("Rice", "", "Ghee"), sent.map { it.name })
        // The rows were built without country or user_id. The sent request still carries "IN" and
        // "1", matching the seed store logged in before each test.
        assertEquals(listOf("Ghee", "other", "Pure", "300", "Fats", "IN", "1"),
            sent[2].run { listOf(name, catId, description, price, subcatname, country, user_id) })
    }
}
