/*
 * Looks up the three views of a ShapCoinsFaqActivity by id and stores them in its fields, failing
 * if any of them is missing or has the wrong type, and sets those fields back to null on unbind.
 * No click handlers are attached here; the activity sets its own back-button listener.
 */
package com.jalledex.customer.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.view.ShapTextViewBold;

public class ShapCoinsFaqActivity_ViewBinding implements Unbinder {
  private ShapCoinsFaqActivity target;

  @UiThread
  public ShapCoinsFaqActivity_ViewBinding(ShapCoinsFaqActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShapCoinsFaqActivity_ViewBinding(ShapCoinsFaqActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", ShapTextViewBold.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.elvFaqList = Utils.findRequiredViewAsType(source, R.id.elv_faqList, "field 'elvFaqList'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShapCoinsFaqActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.elvFaqList = null;
  }
}
