/*
 * Binds and releases TicketsFragment's tvResponseMessage. The constructor finds the required view
 * by id under the given root and stores it on the fragment, and unbind clears that field and its
 * own target.
 */
package com.jalledex.customer.marketPlace.eat.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class TicketsFragment_ViewBinding implements Unbinder {
  private TicketsFragment target;

  @UiThread
  public TicketsFragment_ViewBinding(TicketsFragment target, View source) {
    this.target = target;

    target.tvResponseMessage = Utils.findRequiredViewAsType(source, R.id.tv_response_message, "field 'tvResponseMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResponseMessage = null;
  }
}
