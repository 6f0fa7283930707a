/*
 * Binds an UpdateProductActivity to its edit form. The constructor finds the name, price and
 * description inputs and the root layout, and stores them on the activity. It then finds the
 * product image, which is both a field and a click target, and wires the update button and the
 * back button to their handlers. All lookups are required, so a layout missing any id fails during
 * construction. unbind clears fields and listeners, and succeeds only once.
 */
package com.elmevia.neighborhood.view.activity.updateProduct;

import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmevia.neighborhood.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UpdateProductActivity_ViewBinding implements Unbinder {
  private UpdateProductActivity target;

  private View view7f0900e5;

  private View view7f09007f;

  private View view7f0900e7;

  public UpdateProductActivity_ViewBinding(UpdateProductActivity target) {
    // Uses the decor view as the search root, which requires setContentView to have run before the
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateProductActivity_ViewBinding(final UpdateProductActivity target, View source) {
    this.target = target;

    View view;
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.rooLayout = Utils.findRequiredViewAsType(source, R.id.rooLayout, "field 'rooLayout'", CoordinatorLayout.class);
    target.editTextPrice = Utils.findRequiredViewAsType(source, R.id.editTextPrice, "field 'editTextPrice'", EditText.class);
    target.editTextDescrition = Utils.findRequiredViewAsType(source, R.id.editTextDescrition, "field 'editTextDescrition'", EditText.class);
    // The image is fetched once and then cast to CircleImageView; if the view has another type the
    // cast fails with an exception that names the field.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'imageViewClick'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", CircleImageView.class);
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageViewClick();
      }
    });
    // Update and back are click-only views, so the activity keeps no field for them and only this
    // binding references them.
    view = Utils.findRequiredView(source, R.id.buttonUpdate, "method 'update'");
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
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
    UpdateProductActivity target = this.target;
    // Clearing target before the rest of the teardown makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The image field is nulled with the others; its click listener is removed separately below
    // through the binding's own reference.
    target.editTextName = null;
    target.rooLayout = null;
    target.editTextPrice = null;
    target.editTextDescrition = null;
    target.imageView = null;

    // Each listener is removed before its reference is dropped, since the view is needed to make
    // the call.
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
  }
}
