/*
 * Wires MapActivity's views in the Butter Knife style: the constructor looks up each view by
 * resource id, casts it, stores it in the activity's fields, and attaches debouncing click
 * listeners to the eight plus and minus icons, all forwarding to target.onViewClicked. unbind
 * reverses this, nulling the activity's fields and detaching the listeners; it may run once per
 * binding, since a second call throws. Views are searched in the given source, which the
 * one-argument constructor takes from the window's decor view.
 */
package com.jalledex.customer.map;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

import in.raveesh.customtype.TextView;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its marker that the bindings were
   * already cleared.
   */
  private MapActivity target;

  /**
   * Each icon that got a click listener is kept here so unbind can remove that listener after the
   * activity's own fields are nulled.
   */
  private View ivDp1MinusClickView;
  private View ivDp1PlusClickView;
  private View ivDp2MinusClickView;
  private View ivDp2PlusClickView;
  private View ivDp3MinusClickView;
  private View ivDp3PlusClickView;
  private View ivDp4MinusClickView;
  private View ivDp4PlusClickView;

  public MapActivity_ViewBinding(MapActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming the field and method from
    // this description string in the error; castView then checks the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_dp1_minus, "field 'ivDp1Minus' and method 'onViewClicked'");
    target.ivDp1Minus = Utils.castView(view, R.id.iv_dp1_minus, "field 'ivDp1Minus'", ImageView.class);
    ivDp1MinusClickView = view;
    // The debouncing listener ignores extra clicks arriving in quick succession, so rapid taps do
    // not reach onViewClicked twice; all eight icons share that one handler, which must tell them
    // apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dp1_plus, "field 'ivDp1Plus' and method 'onViewClicked'");
    target.ivDp1Plus = Utils.castView(view, R.id.iv_dp1_plus, "field 'ivDp1Plus'", ImageView.class);
    ivDp1PlusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are bound in one step by findRequiredViewAsType, which finds
    // and casts together.
    target.dropOffLocation2 = Utils.findRequiredViewAsType(source, R.id.drop_off_location2, "field 'dropOffLocation2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dp2_minus, "field 'ivDp2Minus' and method 'onViewClicked'");
    target.ivDp2Minus = Utils.castView(view, R.id.iv_dp2_minus, "field 'ivDp2Minus'", ImageView.class);
    ivDp2MinusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dp2_plus, "field 'ivDp2Plus' and method 'onViewClicked'");
    target.ivDp2Plus = Utils.castView(view, R.id.iv_dp2_plus, "field 'ivDp2Plus'", ImageView.class);
    ivDp2PlusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dropDownCardView2 = Utils.findRequiredViewAsType(source, R.id.drop_down_cardView2, "field 'dropDownCardView2'", CardView.class);
    target.dropOffLocation3 = Utils.findRequiredViewAsType(source, R.id.drop_off_location3, "field 'dropOffLocation3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dp3_minus, "field 'ivDp3Minus' and method 'onViewClicked'");
    target.ivDp3Minus = Utils.castView(view, R.id.iv_dp3_minus, "field 'ivDp3Minus'", ImageView.class);
    ivDp3MinusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dp3_plus, "field 'ivDp3Plus' and method 'onViewClicked'");
    target.ivDp3Plus = Utils.castView(view, R.id.iv_dp3_plus, "field 'ivDp3Plus'", ImageView.class);
    ivDp3PlusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dropDownCardView3 = Utils.findRequiredViewAsType(source, R.id.drop_down_cardView3, "field 'dropDownCardView3'", CardView.class);
    target.dropOffLocation4 = Utils.findRequiredViewAsType(source, R.id.drop_off_location4, "field 'dropOffLocation4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dp4_minus, "field 'ivDp4Minus' and method 'onViewClicked'");
    target.ivDp4Minus = Utils.castView(view, R.id.iv_dp4_minus, "field 'ivDp4Minus'", ImageView.class);
    ivDp4MinusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fourth card is bound before its plus icon, unlike rows 2 and 3; each lookup is
    // independent, so this order does not change the result.
    target.dropDownCardView4 = Utils.findRequiredViewAsType(source, R.id.drop_down_cardView4, "field 'dropDownCardView4'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_dp4_plus, "field 'ivDp4Plus' and method 'onViewClicked'");
    target.ivDp4Plus = Utils.castView(view, R.id.iv_dp4_plus, "field 'ivDp4Plus'", ImageView.class);
    ivDp4PlusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view is required too, so a layout without R.id.scrollView makes construction
    // fail.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // Guards against a second unbind: target was nulled the first time, so a repeat throws instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's hold on its views; code that reads them after
    // unbind gets null.
    target.ivDp1Minus = null;
    target.ivDp1Plus = null;
    target.dropOffLocation2 = null;
    target.ivDp2Minus = null;
    target.ivDp2Plus = null;
    target.dropDownCardView2 = null;
    target.dropOffLocation3 = null;
    target.ivDp3Minus = null;
    target.ivDp3Plus = null;
    target.dropDownCardView3 = null;
    target.dropOffLocation4 = null;
    target.ivDp4Minus = null;
    target.dropDownCardView4 = null;
    target.ivDp4Plus = null;
    target.scrollView = null;

    // Listeners are removed before the stored views are dropped, because each listener captures
    // target and would otherwise keep the activity reachable from the view.
    ivDp1MinusClickView.setOnClickListener(null);
    ivDp1MinusClickView = null;
    ivDp1PlusClickView.setOnClickListener(null);
    ivDp1PlusClickView = null;
    ivDp2MinusClickView.setOnClickListener(null);
    ivDp2MinusClickView = null;
    ivDp2PlusClickView.setOnClickListener(null);
    ivDp2PlusClickView = null;
    ivDp3MinusClickView.setOnClickListener(null);
    ivDp3MinusClickView = null;
    ivDp3PlusClickView.setOnClickListener(null);
    ivDp3PlusClickView = null;
    ivDp4MinusClickView.setOnClickListener(null);
    ivDp4MinusClickView = null;
    ivDp4PlusClickView.setOnClickListener(null);
    ivDp4PlusClickView = null;
  }
}
