/*
 * Looks up a RequestsFragment's coordinator layout and message text view in a source view and
 * stores them on the fragment. unbind later clears both fields and can succeed only once.
 */
package com.elmevia.neighborhood.view.fragment.requests;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elmevia.neighborhood.R;

public final class RequestsFragment_ViewBinding implements Unbinder {
  private RequestsFragment target;

  public RequestsFragment_ViewBinding(RequestsFragment target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing or the view has another type, naming the quoted
    // field.
    target.rootCL = Utils.findRequiredViewAsType(source, R.id.rootCL, "field 'rootCL'", CoordinatorLayout.class);
    target.msgTV = Utils.findRequiredViewAsType(source, R.id.msgTV, "field 'msgTV'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw.
    this.target = null;

    target.rootCL = null;
    target.msgTV = null;
  }
}
