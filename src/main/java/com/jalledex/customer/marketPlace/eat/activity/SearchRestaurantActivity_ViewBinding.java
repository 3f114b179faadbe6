/*
 * Connects SearchRestaurantActivity's bound fields and click handler to views in its layout, and
 * undoes the connection on request. The constructor finds each required view, casts it to the
 * field's type and stores it on the target, then gives the back and filter icons debouncing
 * listeners that forward to onViewClicked. unbind works only once: it nulls the fields, removes
 * both listeners, and throws IllegalStateException on any later call.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class SearchRestaurantActivity_ViewBinding implements Unbinder {
  private SearchRestaurantActivity target;

  /**
   * viewbcf and viewee0 keep the back and filter icons so that unbind can remove their listeners.
   */
  private View viewbcf;

  private View viewee0;

  public SearchRestaurantActivity_ViewBinding(SearchRestaurantActivity target) {
    // The one-argument form binds against the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchRestaurantActivity_ViewBinding(final SearchRestaurantActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewbcf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onViewClicked'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    viewee0 = view;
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
    SearchRestaurantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivBack = null;
    target.ivFilter = null;
    target.tvResponseMessage = null;

    viewbcf.setOnClickListener(null);
    viewbcf = null;
    viewee0.setOnClickListener(null);
    viewee0 = null;
  }
}
