/*
 * Connects a ForgotPaaswordActivity to its layout. The constructor fills the activity's phone
 * number field and root layout, and sends clicks on the sendOtp and testTV views to the activity's
 * methods of the same names. Those two views are kept only so unbind can detach their listeners.
 * unbind clears the fields and listeners and throws if it is called a second time.
 */
package com.elmevia.neighborhood.view.activity.forgotPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmevia.neighborhood.R;

public final class ForgotPaaswordActivity_ViewBinding implements Unbinder {
  private ForgotPaaswordActivity target;

  private View view7f090184;

  private View view7f0901a9;

  public ForgotPaaswordActivity_ViewBinding(ForgotPaaswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout without one of these ids fails here rather than later.
   */
  public ForgotPaaswordActivity_ViewBinding(final ForgotPaaswordActivity target, View source) {
    this.target = target;

    View view;
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sendOtp, "method 'sendOtp'");
    view7f090184 = view;
    // Taps are debounced, so a rapid double tap calls sendOtp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendOtp();
      }
    });
    view = Utils.findRequiredView(source, R.id.testTV, "method 'testTV'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testTV();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPaaswordActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhoneNumber = null;
    target.rootLayout = null;

    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
  }
}
