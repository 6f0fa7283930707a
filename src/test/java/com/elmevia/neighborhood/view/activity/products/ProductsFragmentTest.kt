/*
 * Checks the store tab, ProductsFragment inside HomeActivity, over the seed store's three
 * products. Rows show name and "Rs" price. Images load for two rows while the middle one keeps the
 * noimage drawable. Delete asks for confirmation and reloads the list, and an emptied store shows
 * a text that opens AddProductsActivity. Each test must call openStore first, since home, list and
 * the row helpers read from it.
 */
package com.elmevia.neighborhood.view.activity.products

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.TestSupport
import com.elmevia.neighborhood.TestSupport.click
import com.elmevia.neighborhood.view.activity.addProducts.AddProductsActivity
import com.elmevia.neighborhood.view.activity.home.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ProductsFragmentTest {

    @After
    fun closeScreens() = TestSupport.closeScreens()

    @Before
    fun server() {
        TestSupport.freshServer()
        TestSupport.loginAsSeedStore()
    }

    private lateinit var home: HomeActivity
    /**
     * Looked up on every access. The cast throws if the frame holds any other fragment.
     */
    private val list get() = (home.supportFragmentManager.findFragmentById(R.id.frameLayout) as ProductsFragment).productsRV
    /**
     * One list of visible texts per laid-out row, in screen order.
     */
    private fun rows() = (0 until list.childCount).map { TestSupport.texts(list.getChildAt(it)) }
    private fun row(i: Int, id: Int) = list.getChildAt(i).findViewById<ImageView>(id)

    private fun openStore() {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationBar).selectedItemId = R.id.menu_store
        // Waits for both the fragment swap and the first laid-out rows.
        TestSupport.idleUntil { home.supportFragmentManager.findFragmentById(R.id.frameLayout) is ProductsFragment && list.childCount > 0 }
    }

    /** Delete on row i, then Yes (the dialog's negative button); waits for the reload. */
    private fun delete(i: Int) {
        val before = rows()
        row(i, R.id.removeProduct).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Are you sure you want to delete product?", shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Either a change in the row texts or the shown empty-store text ends the wait.
        TestSupport.idleUntil { rows() != before || home.findViewById<View>(R.id.noProductsTV).isShown }
    }

    @Test
    fun listsNamePriceWithCurrencyAndImage() {
        openStore()
        assertEquals(
            listOf(listOf("Basmati Rice 1kg", "Rs 120"), listOf("Fresh Milk 1L", "Rs 30"), listOf("Masala Chips", "Rs 20")),
            rows()
        )
        // The placeholder is a picture too: a loaded image is a bitmap that isn't the placeholder's.
        val noImage = home.getDrawable(R.drawable.noimage)!!.constantState
        // A loaded row holds a BitmapDrawable whose constant state differs from noimage's.
        fun loaded(i: Int) = row(i, R.id.imageViewItem).drawable.let { it is BitmapDrawable && it.constantState != noImage }
        TestSupport.idleUntil { loaded(0) && loaded(2) }
        // Row 1 (Fresh Milk 1L) keeps the noimage drawable.
        assertEquals(noImage, row(1, R.id.imageViewItem).drawable.constantState)
        assertFalse(home.findViewById<View>(R.id.noProductsTV).isShown)
        click(home.findViewById(R.id.addProductFB))
        assertEquals(AddProductsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun deleteAsksThenReloadsWithoutTheProduct() {
        openStore()
        delete(1)
        assertEquals(listOf(listOf("Basmati Rice 1kg", "Rs 120"), listOf("Masala Chips", "Rs 20")), rows())
    }

    @Test
    fun emptiedStoreShowsNoProductsTextThatOpensAdd() {
        openStore()
        // Each delete takes the current top row, so three deletes remove all three seed products.
        repeat(3) { delete(0) }
        assertEquals(emptyList<List<String>>(), rows())
        val noProducts = home.findViewById<View>(R.id.noProductsTV)
        assertEquals(true, noProducts.isShown)
        click(noProducts)
        assertEquals(AddProductsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
