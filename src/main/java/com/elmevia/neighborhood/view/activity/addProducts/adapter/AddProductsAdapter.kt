/*
 * Shows the editable product rows and stores their contents in the AppProductsRequest list it was
 * given. onBindViewHolder copies a row's stored name, price, description, sub category text and
 * spinner choice into the recycled views. It then attaches listeners that write each edit and
 * selection back into that row. Because the values live in the rows and not in the views, a row
 * scrolled off and back keeps what was typed. getProducts later turns the filled rows into
 * AddProductApiRequest objects for the bulk upload.
 */
package com.elmevia.neighborhood.view.activity.addProducts.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView

import com.elmevia.neighborhood.R
import com.elmevia.neighborhood.model.addProductsNew.AddProductApiRequest
import com.elmevia.neighborhood.model.addProductsNew.AppProductsRequest
import com.elmevia.neighborhood.model.sub.Result
import com.elmevia.neighborhood.utils.Constants
import com.elmevia.neighborhood.utils.SharedPref

class AddProductsAdapter(
    var data: List<AppProductsRequest>,
    var context: Context,
    var subCategories: MutableList<Result>
) : RecyclerView.Adapter<AddProductsAdapter.ViewHolder>() {


    /**
     * Looks up the row's views once, when the holder is created, so every later bind reuses them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var productName = itemView.findViewById<EditText>(R.id.productName)
        var editTextPrice = itemView.findViewById<EditText>(R.id.editTextPrice)
        var editTextDescrition = itemView.findViewById<EditText>(R.id.editTextDescrition)
        var mSpinner = itemView.findViewById<AppCompatSpinner>(R.id.mSpinner)
        var editTextSubCategory = itemView.findViewById<EditText>(R.id.editTextSubCategory)
        var countTV = itemView.findViewById<TextView>(R.id.countTV)

    }

    override fun onCreateViewHolder(viewgroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(viewgroup.context)
            .inflate(R.layout.adapter_add_products, viewgroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // Shown 1-based: position 0 displays "1" and position 19 displays "20".
        holder.countTV.setText("" + (position + 1))
        holder.productName.setText(data[holder.adapterPosition].name)
        holder.editTextPrice.setText(data[holder.adapterPosition].price)
        holder.editTextDescrition.setText(data[holder.adapterPosition].description)
        holder.editTextSubCategory.setText(data[holder.adapterPosition].subcatname)

        // Each row brings its own spinner adapter and saved index, so the spinner reopens at that
        // row's earlier choice.
        holder.mSpinner.adapter = data[holder.adapterPosition].subCatAdapter
        holder.mSpinner.setSelection(data[holder.adapterPosition].cat_position)
        holder.mSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Stores two things. The index restores the spinner on rebind, and the id of the
            // chosen Result is what getProducts sends as catId. An entry whose id is "select"
            // keeps the row out of getProducts.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                data[holder.adapterPosition].cat_position = pos;
                data[holder.adapterPosition].catId =
                    data[holder.adapterPosition].subCatAdapter.getSelectemItem(holder.mSpinner.selectedItemPosition).id;

                // "Other" reveals a free-text field for the sub category
                if (holder.mSpinner.selectedItem.toString().equals("Other")) {
                    holder.editTextSubCategory.visibility = View.VISIBLE
                    data[holder.adapterPosition].subType = "text";
                } else {
                    holder.editTextSubCategory.visibility = View.GONE
                    // Cleared so text typed under "Other" does not survive a switch to another
                    // sub category; kept under "Other", which a rebind reports again.
                    holder.editTextSubCategory.setText("")
                    data[holder.adapterPosition].subType = "id";
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // Each watcher finds its row through holder.adapterPosition at the time the text changes,
        // so a recycled holder writes into the row it currently shows.
        holder.productName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                data[holder.adapterPosition].name = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        holder.editTextPrice.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                data[holder.adapterPosition].price = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        holder.editTextDescrition.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                data[holder.adapterPosition].description = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        holder.editTextSubCategory.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing this field in the spinner listener reaches subcatname through this
                // watcher, so leaving "Other" also empties the stored text.
                data[holder.adapterPosition].subcatname = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Reads data rather than the views, so rows that are off screen are included, in row order.
     */
    fun getProducts(): List<AddProductApiRequest> {
        val selectedProducts: ArrayList<AddProductApiRequest> =
            arrayListOf<AddProductApiRequest>();
        data.forEach { row ->

            // Skip rows left empty or without a chosen sub category
            if (!(row.name.isBlank() && row.price.isBlank()) && !row.catId.equals(
                    "select"
                )
            ) {
                selectedProducts.add(AddProductApiRequest().also {
                    it.name = row.name
                    it.catId = row.catId
                    it.description = row.description
                    it.price = row.price
                    it.subcatname = row.subcatname
                    // Country and user id are read from SharedPref again for each kept row.
                    it.country = SharedPref.getInstance().getString(Constants.COUNTRY)
                    it.user_id = SharedPref.getInstance().getString(Constants.USER_ID)

                });
            }
        };

        return selectedProducts;
    }
}
