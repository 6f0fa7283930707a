/*
 * Connects a LoginActivity to its layout. The constructor fills three activity fields (the
 * checkbox, the privacy text and the privacy layout). It routes clicks on five views to activity
 * methods and attaches a text watcher to each of four edit fields. Each watcher calls its matching
 * activity method on every text change. Every view given a listener, and every watcher, is kept in
 * a field, so unbind can remove exactly those listeners, clear the activity's fields and drop its
 * own reference to the activity.
 */
package com.elmevia.neighborhood.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmevia.neighborhood.R;

public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090100;

  private View view7f090145;

  private View view7f09007d;

  private View view7f0901b9;

  private View view7f0901bc;

  private View view7f0900b1;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher view7f0900b1TextWatcher;

  private View view7f0900b2;

  private TextWatcher view7f0900b2TextWatcher;

  private View view7f0900b3;

  private TextWatcher view7f0900b3TextWatcher;

  private View view7f0900b4;

  private TextWatcher view7f0900b4TextWatcher;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The privacy text view is both a field and a click target, so one lookup gives the field value
   * and also the view that gets the listener.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    // The lookup description names both the field and the method, so an error message shows both
    // uses.
    view = Utils.findRequiredView(source, R.id.privacyTV, "field 'privacyTV' and method 'privacyTV'");
    target.privacyTV = Utils.castView(view, R.id.privacyTV, "field 'privacyTV'", TextView.class);
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyTV();
      }
    });
    target.privacyLL = Utils.findRequiredViewAsType(source, R.id.privacyLL, "field 'privacyLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llchangeLang, "method 'changeLang'");
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLang();
      }
    });
    // Unlike the other handlers, buttonGetStartedClick receives the clicked view p0.
    view = Utils.findRequiredView(source, R.id.buttonGetStarted, "method 'buttonGetStartedClick'");
    view7f09007d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonGetStartedClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewShow, "method 'textViewShowClick'");
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textViewShowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewRegister, "method 'textViewRegisterClick'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textViewRegisterClick();
      }
    });
    // The view is later cast to TextView to attach the watcher, so editText1 must be a TextView or
    // a subclass; any other type fails with a ClassCastException.
    view = Utils.findRequiredView(source, R.id.editText1, "method 'editText1'");
    view7f0900b1 = view;
    // Only onTextChanged does work: each insert or delete calls editText1 once, whatever the range
    // or text. For example, typing three characters makes three calls.
    view7f0900b1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editText1();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900b1TextWatcher);
    // Wired like editText1: each change in editText2 calls target.editText2.
    view = Utils.findRequiredView(source, R.id.editText2, "method 'editText2'");
    view7f0900b2 = view;
    view7f0900b2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editText2();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900b2TextWatcher);
    // Each change in editText3 calls target.editText3.
    view = Utils.findRequiredView(source, R.id.editText3, "method 'editText3'");
    view7f0900b3 = view;
    view7f0900b3TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editText3();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900b3TextWatcher);
    // Each change in editText4 calls target.editText4. The four watchers are independent, so
    // typing in one field never calls another field's method.
    view = Utils.findRequiredView(source, R.id.editText4, "method 'editText4'");
    view7f0900b4 = view;
    view7f0900b4TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.editText4();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900b4TextWatcher);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.privacyTV = null;
    target.privacyLL = null;

    // Click listeners are set to null so the kept views no longer hold the anonymous listeners,
    // which capture the activity.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f09007d.setOnClickListener(null);
    view7f09007d = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    ((TextView) view7f0900b1).removeTextChangedListener(view7f0900b1TextWatcher);
    // The watcher reference is dropped only after the removal above has used it. Clearing it first
    // would pass null and leave the original watcher attached.
    view7f0900b1TextWatcher = null;
    view7f0900b1 = null;
    ((TextView) view7f0900b2).removeTextChangedListener(view7f0900b2TextWatcher);
    view7f0900b2TextWatcher = null;
    view7f0900b2 = null;
    ((TextView) view7f0900b3).removeTextChangedListener(view7f0900b3TextWatcher);
    view7f0900b3TextWatcher = null;
    view7f0900b3 = null;
    ((TextView) view7f0900b4).removeTextChangedListener(view7f0900b4TextWatcher);
    view7f0900b4TextWatcher = null;
    // After this, every field of the binding is null and the activity's bound fields are cleared.
    view7f0900b4 = null;
  }
}
