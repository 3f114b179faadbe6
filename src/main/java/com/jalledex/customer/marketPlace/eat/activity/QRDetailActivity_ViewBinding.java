/*
 * ButterKnife binder that assigns the activity's pager and indicator fields from a view tree and
 * clears them again on unbind.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

import me.relex.circleindicator.CircleIndicator;

public class QRDetailActivity_ViewBinding implements Unbinder {
  private QRDetailActivity target;

  public QRDetailActivity_ViewBinding(QRDetailActivity target) {
    // The single-argument form searches the window's decor view, which contains the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public QRDetailActivity_ViewBinding(QRDetailActivity target, View source) {
    this.target = target;

    target.viewPagerShopInfo = Utils.findRequiredViewAsType(source, R.id.view_pager_shop_info, "field 'viewPagerShopInfo'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    QRDetailActivity target = this.target;
    // unbind may run only once; the target reference is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerShopInfo = null;
    target.indicator = null;
  }
}
