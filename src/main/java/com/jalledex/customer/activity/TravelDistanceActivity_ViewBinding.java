/*
 * Looks up the views of a TravelDistanceActivity by id and assigns them to its fields, and sends
 * clicks on the back button and the toolbar title to the activity's onViewClicked. The constructor
 * fails at once if any required view is missing or has the wrong type. unbind clears the fields
 * and detaches both click listeners, and it may run only once.
 */
package com.jalledex.customer.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.PagerSlidingTabStrip;
import com.jalledex.customer.utils.ShapTextView;

public class TravelDistanceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the marker that bindings have
   * been released.
   */
  private TravelDistanceActivity target;

  /**
   * Kept separately so that unbind can still reach the clickable views after the activity's fields
   * have been nulled.
   */
  private View view7f0a006d;

  private View view7f0a05f7;

  @UiThread
  public TravelDistanceActivity_ViewBinding(TravelDistanceActivity target) {
    // The decor view covers the whole window, so lookups succeed only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelDistanceActivity_ViewBinding(final TravelDistanceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn_iv, "field 'backBtnIv' and method 'onViewClicked'");
    target.backBtnIv = Utils.castView(view, R.id.back_btn_iv, "field 'backBtnIv'", ImageView.class);
    view7f0a006d = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv' and method 'onViewClicked'");
    target.toolbarTitleTv = Utils.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", ShapTextView.class);
    view7f0a05f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are only assigned, without listeners.
    target.pstTravel = Utils.findRequiredViewAsType(source, R.id.pst_travel, "field 'pstTravel'", PagerSlidingTabStrip.class);
    target.vpTravelled = Utils.findRequiredViewAsType(source, R.id.vp_travelled, "field 'vpTravelled'", ViewPager.class);
    target.tvEstimateDistance = Utils.findRequiredViewAsType(source, R.id.tv_estimate_distance, "field 'tvEstimateDistance'", ShapTextView.class);
    target.tvEstimateFare = Utils.findRequiredViewAsType(source, R.id.tv_estimate_fare, "field 'tvEstimateFare'", ShapTextView.class);
    target.tvTravelDistance = Utils.findRequiredViewAsType(source, R.id.tv_travel_distance, "field 'tvTravelDistance'", ShapTextView.class);
    target.tvTravelledFare = Utils.findRequiredViewAsType(source, R.id.tv_travelled_fare, "field 'tvTravelledFare'", ShapTextView.class);
    target.tvTravelFare = Utils.findRequiredViewAsType(source, R.id.tv_travel_fare, "field 'tvTravelFare'", ShapTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelDistanceActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtnIv = null;
    target.toolbarTitleTv = null;
    target.pstTravel = null;
    target.vpTravelled = null;
    target.tvEstimateDistance = null;
    target.tvEstimateFare = null;
    target.tvTravelDistance = null;
    target.tvTravelledFare = null;
    target.tvTravelFare = null;

    // Listener removal uses the separately held references, so it still works even though the
    // activity's fields are already null.
    view7f0a006d.setOnClickListener(null);
    view7f0a006d = null;
    view7f0a05f7.setOnClickListener(null);
    view7f0a05f7 = null;
  }
}
