/*
 * Connects SearchPlaceActivity's annotated fields to its views and its clear-icon click to
 * onViewClicked, and undoes that on unbind. The constructor looks up each required view by id,
 * casts it and writes it into the target, failing if one is absent; the one-argument form searches
 * the window's decor view. The clear icon gets a debouncing listener, and that view is kept so
 * unbind can remove the listener. unbind clears the fields and the listener, and it may be called
 * only once.
 */
package com.jalledex.customer.utils.autoplace;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class SearchPlaceActivity_ViewBinding implements Unbinder {
  private SearchPlaceActivity target;

  private View view7f0a022f;

  @UiThread
  public SearchPlaceActivity_ViewBinding(SearchPlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPlaceActivity_ViewBinding(final SearchPlaceActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f0a022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvPlaces = Utils.findRequiredViewAsType(source, R.id.rv_places, "field 'rvPlaces'", RecyclerView.class);
    target.poweredByGoogle = Utils.findRequiredViewAsType(source, R.id.powered_by_google, "field 'poweredByGoogle'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchPlaceActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClear = null;
    target.rvPlaces = null;
    target.poweredByGoogle = null;

    view7f0a022f.setOnClickListener(null);
    view7f0a022f = null;
  }
}
