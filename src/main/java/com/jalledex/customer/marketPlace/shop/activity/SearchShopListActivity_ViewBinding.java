/*
 * Connects the search screen's search box, back and filter icons and response message to the
 * activity's fields, and sends clicks on the two icons to its onViewClicked handler through
 * debounced listeners. The two clickable views are also kept here so unbind can detach their
 * listeners after it clears the activity's fields. unbind may run once; a second call throws.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class SearchShopListActivity_ViewBinding implements Unbinder {
  private SearchShopListActivity target;

  private View ivBackView;

  private View ivFilterView;

  public SearchShopListActivity_ViewBinding(SearchShopListActivity target) {
    // Looks up every id under the activity window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public SearchShopListActivity_ViewBinding(final SearchShopListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view is not an EditText.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onViewClicked'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResponseMessage = Utils.findRequiredViewAsType(source, R.id.tv_response_message, "field 'tvResponseMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivBack = null;
    target.ivFilter = null;
    target.tvResponseMessage = null;

    // The kept view references let the listeners be removed even though the activity's own fields
    // were nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
  }
}
