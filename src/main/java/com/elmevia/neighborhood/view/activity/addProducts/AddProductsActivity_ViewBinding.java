/*
 * Connects an AddProductsActivity to its layout. The constructor looks up the products list and
 * the save button, stores them in the activity's fields, and routes clicks on the save and back
 * views to the activity's saveProducts and back methods. unbind clears those fields and detaches
 * the click listeners so the views no longer reach the activity; it can run only once.
 */
package com.elmevia.neighborhood.view.activity.addProducts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elmevia.neighborhood.R;

public final class AddProductsActivity_ViewBinding implements Unbinder {
  private AddProductsActivity target;

  private View view7f09016b;

  private View view7f0900e7;

  public AddProductsActivity_ViewBinding(AddProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required view missing from source makes the lookup throw, so the layout must contain
   * productsRV, saveProducts and imageViewBackBTN.
   */
  public AddProductsActivity_ViewBinding(final AddProductsActivity target, View source) {
    this.target = target;

    View view;
    target.productsRV = Utils.findRequiredViewAsType(source, R.id.productsRV, "field 'productsRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saveProducts, "field 'saveProducts' and method 'saveProducts'");
    target.saveProducts = Utils.castView(view, R.id.saveProducts, "field 'saveProducts'", FloatingActionButton.class);
    // The clicked view is kept so unbind can remove the listener that is attached below.
    view7f09016b = view;
    // The debouncing listener drops a repeated tap that lands too soon after the previous one, so
    // one quick double tap does not call saveProducts twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveProducts();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBackBTN, "method 'back'");
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    AddProductsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productsRV = null;
    target.saveProducts = null;

    view7f09016b.setOnClickListener(null);
    view7f09016b = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
  }
}
