/*
 * Binds a RegisterActivity's form to its layout. The constructor finds eight views, from the
 * consent checkbox to the type radio group, and writes them into the activity's fields. It then
 * wires seven clickable views to the activity's handlers. Two of those handlers receive the
 * clicked view and the rest take no arguments. The binding keeps its own references to the click
 * views, because most of them are not activity fields, and unbind needs those references to remove
 * the listeners. unbind can succeed only once per binding.
 */
package com.elmevia.neighborhood.view.activity.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmevia.neighborhood.R;

public final class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f0901b6;

  private View view7f0900fa;

  private View view7f0900e6;

  private View view7f0900ae;

  private View view7f0900af;

  private View view7f09007c;

  private View view7f0901b0;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view; otherwise every required lookup fails.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the requested class, so the layout must contain all eight views with these types.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.privacyLL = Utils.findRequiredViewAsType(source, R.id.privacyLL, "field 'privacyLL'", LinearLayout.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    target.doc1IV = Utils.findRequiredViewAsType(source, R.id.doc1IV, "field 'doc1IV'", AppCompatImageView.class);
    target.doc2IV = Utils.findRequiredViewAsType(source, R.id.doc2IV, "field 'doc2IV'", AppCompatImageView.class);
    target.placeholderDoc1LL = Utils.findRequiredViewAsType(source, R.id.placeholderDoc1LL, "field 'placeholderDoc1LL'", LinearLayout.class);
    target.placeholderDoc2LL = Utils.findRequiredViewAsType(source, R.id.placeholderDoc2LL, "field 'placeholderDoc2LL'", LinearLayout.class);
    target.typeRG = Utils.findRequiredViewAsType(source, R.id.typeRG, "field 'typeRG'", RadioGroup.class);
    // The login link is wired only for clicks and never stored on the activity, so this binding
    // field is the only handle unbind has for clearing it.
    view = Utils.findRequiredView(source, R.id.textViewLogin, "method 'textViewLoginClick'");
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textViewLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayoutSelectService, "method 'linearLayoutSelectServiceClick'");
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the view that was clicked, to the handler; buttonContinueClick below does the
        // same.
        target.linearLayoutSelectServiceClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'imageViewBackClick'");
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageViewBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.document1LL, "method 'onDocumentOneClick'");
    view7f0900ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDocumentOneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.document2LL, "method 'onDocumentTwoClick'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDocumentTwoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonContinue, "method 'buttonContinueClick'");
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonContinueClick(p0);
      }
    });
    // The address text is also click-only, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.textViewAddress, "method 'pickAddress'");
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickAddress();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws, instead of calling setOnClickListener on
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be garbage-collected even if the activity
    // object is still referenced.
    target.checkBox = null;
    target.privacyLL = null;
    target.emailET = null;
    target.doc1IV = null;
    target.doc2IV = null;
    target.placeholderDoc1LL = null;
    target.placeholderDoc2LL = null;
    target.typeRG = null;

    // Each listener is removed before its field is nulled, because the view reference is needed to
    // reach setOnClickListener.
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f0900ae.setOnClickListener(null);
    view7f0900ae = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
  }
}
