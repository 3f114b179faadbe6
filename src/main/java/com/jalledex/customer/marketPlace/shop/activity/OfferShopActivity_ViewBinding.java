/*
 * Binds OfferShopActivity's views. Each required view is looked up under the source view, cast to
 * its field type and stored in the activity, and each clickable view gets a listener that passes
 * the tapped view to onViewClicked. The clickable views are also kept in this object's own fields,
 * so unbind can detach their listeners after the activity's fields are nulled. unbind may run only
 * once per binding.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

/**
 * Fills OfferShopActivity's view fields and routes the four clickable views to onViewClicked.
 */
public class OfferShopActivity_ViewBinding implements Unbinder {
    private OfferShopActivity target;

    private View ivCartView;
    private View etCouponView;
    private View tvApplyView;
    private View ivBackView;

    /**
     * The one-argument form searches the activity's window decor view, so setContentView must
     * already have run or the required lookups fail.
     */
    public OfferShopActivity_ViewBinding(OfferShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OfferShopActivity_ViewBinding(final OfferShopActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the failure message when the id is missing from
        // the layout; it names what needed the view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Stored here, apart from target.ivBack, so unbind can still reach the view to clear its
        // listener.
        ivBackView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rvOffersList has no click handler, so it is cast straight into the field and not kept
        // here.
        target.rvOffersList = Utils.findRequiredViewAsType(source, R.id.rv_offers_list, "field 'rvOffersList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.et_coupon, "field 'etCoupon' and method 'onViewClicked'");
        // The coupon EditText is clickable, so a tap on it is routed to onViewClicked like the
        // buttons.
        target.etCoupon = Utils.castView(view, R.id.et_coupon, "field 'etCoupon'", EditText.class);
        etCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
        tvApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The cart icon has a click handler but no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
        ivCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OfferShopActivity target = this.target;
        // target is cleared before anything else, so a second call fails here instead of nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rvOffersList = null;
        target.etCoupon = null;
        target.tvApply = null;
        target.tvTitle = null;

        // Four listeners are cleared against five nulled fields: the cart has only a listener,
        // while the list and title have only fields.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        etCouponView.setOnClickListener(null);
        etCouponView = null;
        tvApplyView.setOnClickListener(null);
        tvApplyView = null;
        ivCartView.setOnClickListener(null);
        ivCartView = null;
    }
}
