/*
 * Connects ShopCartActivity's annotated view fields to views found under a root view, and forwards
 * clicks on the back button and on both continue controls to onViewClicked. The constructor looks
 * each view up by id and casts it to the field's type. It keeps the three clickable views in
 * fields so that unbind can detach their listeners later. unbind clears target first, so it works
 * once and a second call throws.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
    private ShopCartActivity target;

    private View ivBackView;
    private View tvContinueView;
    private View rlContinueView;

    /**
     * Uses the activity window's decor view as the root, so the content view must already be set.
     * onCreate calls ButterKnife.bind right after setContentView.
     */
    public ShopCartActivity_ViewBinding(ShopCartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the layout lacks the id
        // or the view has another type, so the layout and the fields must stay in step.
        target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.lvExpCart = Utils.findRequiredViewAsType(source, R.id.lvExp_cart, "field 'lvExpCart'", ExpandableListView.class);
        target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops clicks that follow too closely on one another, so rapid
        // repeat taps are not all forwarded to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
        target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
        tvContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvNoItem = Utils.findRequiredViewAsType(source, R.id.tv_no_item, "field 'tvNoItem'", TextView.class);
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        target.flCart = Utils.findRequiredViewAsType(source, R.id.fl_cart, "field 'flCart'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_continue, "field 'rlContinue' and method 'onViewClicked'");
        target.rlContinue = Utils.castView(view, R.id.rl_continue, "field 'rlContinue'", RelativeLayout.class);
        rlContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopCartActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStar = null;
        target.ivSearch = null;
        target.lvExpCart = null;
        target.ivCart = null;
        target.ivBack = null;
        target.tvContinue = null;
        target.tvTitle = null;
        target.tvTotalPrice = null;
        target.tvNoItem = null;
        target.rl1 = null;
        target.flCart = null;
        target.rlContinue = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // reach the activity through the anonymous listeners.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvContinueView.setOnClickListener(null);
        tvContinueView = null;
        rlContinueView.setOnClickListener(null);
        rlContinueView = null;
    }
}
