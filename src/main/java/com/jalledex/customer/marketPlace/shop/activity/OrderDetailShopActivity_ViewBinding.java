/*
 * Binds OrderDetailShopActivity's views. Each required view is looked up under the source view and
 * cast into its activity field, and each clickable view gets a listener that passes the tapped
 * view to onViewClicked. The clickable views are kept in this object too, so unbind can drop their
 * listeners after the activity's fields are cleared. unbind may run once per binding.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

/**
 * Fills OrderDetailShopActivity's view fields and routes the back button and both continue views
 * to onViewClicked. The header and footer views of the list are looked up by the activity itself.
 */
public class OrderDetailShopActivity_ViewBinding implements Unbinder {
    private OrderDetailShopActivity target;

    private View ivBackView;
    private View tvContinueView;
    private View rlContinueView;

    public OrderDetailShopActivity_ViewBinding(OrderDetailShopActivity target) {
        // Searches the activity's window decor view, so the content view must be set before this
        // runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailShopActivity_ViewBinding(final OrderDetailShopActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the failure message when the layout lacks this
        // id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Stored here, apart from target.ivBack, so unbind can reach the view to detach its
        // listener.
        ivBackView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap places one order, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvTitle, elvOrderDetail and progressBar take no clicks, so they are cast straight into
        // fields and only three views are kept here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.elvOrderDetail = Utils.findRequiredViewAsType(source, R.id.elv_order_detail, "field 'elvOrderDetail'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
        target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
        tvContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlContinue and tvContinue call the same handler, so a tap on either reaches
        // onViewClicked with the tapped view as argument.
        view = Utils.findRequiredView(source, R.id.rl_continue, "field 'rlContinue' and method 'onViewClicked'");
        target.rlContinue = Utils.castView(view, R.id.rl_continue, "field 'rlContinue'", RelativeLayout.class);
        rlContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        OrderDetailShopActivity target = this.target;
        // target is nulled first, so a repeated unbind throws here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.elvOrderDetail = null;
        target.tvContinue = null;
        target.rlContinue = null;
        target.progressBar = null;

        // Only the three clickable views carry listeners, so only they are detached here.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvContinueView.setOnClickListener(null);
        tvContinueView = null;
        rlContinueView.setOnClickListener(null);
        rlContinueView = null;
    }
}
