/*
 * Sets FAQFragment's elvFaqList to the ExpandableListView with id elv_faqList, failing when it is
 * missing or has another type. Unbinding clears that field.
 */
package com.jalledex.customer.marketPlace.eat.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class FAQFragment_ViewBinding implements Unbinder {
  private FAQFragment target;

  public FAQFragment_ViewBinding(FAQFragment target, View source) {
    this.target = target;

    target.elvFaqList = Utils.findRequiredViewAsType(source, R.id.elv_faqList, "field 'elvFaqList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    FAQFragment target = this.target;
    // The target is dropped on the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvFaqList = null;
  }
}
