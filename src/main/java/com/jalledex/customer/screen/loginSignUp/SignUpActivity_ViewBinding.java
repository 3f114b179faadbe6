/*
 * Binds SignUpActivity's referral field for ButterKnife: the constructor looks up R.id.et_refferal
 * in the given view, or in the window's decor view by default, and unbind clears it. A second
 * unbind throws IllegalStateException because the first call sets target to null.
 */
package com.jalledex.customer.screen.loginSignUp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

import in.raveesh.customtype.EditText;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    target.etRefferal = Utils.findRequiredViewAsType(source, R.id.et_refferal, "field 'etRefferal'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRefferal = null;
  }
}
