/*
 * Binds a ResetPasswordActivity to its layout. It finds the password field and the root layout,
 * stores them on the activity, and sends clicks on the reset control to resetPassword. unbind
 * clears all of this once.
 */
package com.elmevia.neighborhood.view.activity.resetPassword;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elmevia.neighborhood.R;

public final class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view7f09015e;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches from the window's decor view, so this constructor only works after the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    // The reset control is wired only for clicks, so only this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.resetPassword, "method 'resetPassword'");
    view7f09015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // The null check makes a repeated unbind throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.rootLayout = null;

    // Removing the listener drops its reference to the activity.
    view7f09015e.setOnClickListener(null);
    view7f09015e = null;
  }
}
