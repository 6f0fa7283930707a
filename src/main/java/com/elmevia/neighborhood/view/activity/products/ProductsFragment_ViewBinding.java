/*
 * Binds a ProductsFragment to views found under a root view it is given. The constructor finds the
 * products list, the root layout and the empty-state text by id, stores them in the fragment's
 * fields, and sends clicks on that text and on the add button to gotoAddProduct. The root view
 * must already hold these views. unbind reverses all of this once, leaving the fragment's view
 * fields null.
 */
package com.elmevia.neighborhood.view.activity.products;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmevia.neighborhood.R;

public final class ProductsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which sets it to null so that a second unbind can be
   * detected.
   */
  private ProductsFragment target;

  private View view7f09011b;

  private View view7f090068;

  public ProductsFragment_ViewBinding(final ProductsFragment target, View source) {
    this.target = target;

    View view;
    target.productsRV = Utils.findRequiredViewAsType(source, R.id.productsRV, "field 'productsRV'", RecyclerView.class);
    target.rooLayout = Utils.findRequiredViewAsType(source, R.id.rooLayout, "field 'rooLayout'", CoordinatorLayout.class);
    // This view is both a field and a click source, so it is looked up once without a type and
    // then cast; the description string goes into the exception message if the id is missing or
    // the type is wrong.
    view = Utils.findRequiredView(source, R.id.noProductsTV, "field 'noProductsTV' and method 'gotoAddProduct'");
    target.noProductsTV = Utils.castView(view, R.id.noProductsTV, "field 'noProductsTV'", TextView.class);
    view7f09011b = view;
    // The debouncing listener ignores rapid repeat clicks, so one quick double tap runs
    // gotoAddProduct a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAddProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.addProductFB, "method 'gotoAddProduct'");
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAddProduct();
      }
    });
  }

  @Override
  public void unbind() {
    ProductsFragment target = this.target;
    // Reading target into a local and then clearing it makes a second unbind throw instead of
    // repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productsRV = null;
    target.rooLayout = null;
    target.noProductsTV = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment, so the views
    // no longer keep it reachable.
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
  }
}
