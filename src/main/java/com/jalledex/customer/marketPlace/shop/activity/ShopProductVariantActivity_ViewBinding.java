/*
 * Connects ShopProductVariantActivity to its layout. Fifteen views are looked up by id under one
 * root and stored in the activity's fields, and six of them also get a click listener that passes
 * the clicked view to onViewClicked. unbind() reverses this: it clears the fields, detaches the
 * six listeners and drops its own references. Binding must happen after the layout is set, and
 * unbind() may run only once.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

/**
 * Fills ShopProductVariantActivity's view fields and routes close, the quantity buttons, the
 * count and both cart actions to onViewClicked.
 */
public class ShopProductVariantActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is cleared by unbind(), which is how a repeated unbind is detected.
     */
    private ShopProductVariantActivity target;

    /**
     * These views are kept only so that unbind() can detach their listeners.
     */
    private View ivCloseView;
    private View tvBuyNowView;
    private View ivMinusView;
    private View tvAddView;
    private View ivPlusView;
    private View tvAddToCartView;

    public ShopProductVariantActivity_ViewBinding(ShopProductVariantActivity target) {
        // Uses the window's decor view as the root, so setContentView must have run before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds target using views found under source. A missing id or a view of the wrong type throws
     * here, with the quoted field or method name in the message.
     */
    public ShopProductVariantActivity_ViewBinding(final ShopProductVariantActivity target, View source) {
        this.target = target;

        View view;
        // Views that also take a listener are found untyped first, so the same reference can be
        // stored for unbind() and then cast for the field.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap adds the product once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same onViewClicked with the clicked view, so the
                // activity has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'ivFood'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.rvVariant = Utils.findRequiredViewAsType(source, R.id.rv_variant, "field 'rvVariant'", RecyclerView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvStockAvail = Utils.findRequiredViewAsType(source, R.id.tv_stock_avail, "field 'tvStockAvail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
        target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
        tvBuyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Minus, add and plus are bound one after another, each with its own listener and stored
        // view, so each of them has to be detached on its own in unbind().
        view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
        target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
        ivMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
        target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
        ivPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart' and method 'onViewClicked'");
        target.tvAddToCart = Utils.castView(view, R.id.tv_add_to_cart, "field 'tvAddToCart'", TextView.class);
        tvAddToCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        // This id is progressBar, in camel case, while the other ids here use underscores.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for the field clearing below after the field
        // itself has been nulled.
        ShopProductVariantActivity target = this.target;
        // A second unbind() throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor filled is nulled here, including the ones without listeners,
        // so the activity keeps no views after unbind.
        target.ivClose = null;
        target.ivFood = null;
        target.tvTitleName = null;
        target.tvDetail = null;
        target.rvVariant = null;
        target.tvAmount = null;
        target.tvStockAvail = null;
        target.tvBuyNow = null;
        target.ivMinus = null;
        target.tvAdd = null;
        target.ivPlus = null;
        target.tvAddToCart = null;
        target.tvTotalAmount = null;
        target.progressBar = null;
        target.rlAdd = null;

        // Listeners are removed before the stored views are dropped. Doing it in the other order
        // would lose the only reference needed to detach them.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvBuyNowView.setOnClickListener(null);
        tvBuyNowView = null;
        ivMinusView.setOnClickListener(null);
        ivMinusView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        ivPlusView.setOnClickListener(null);
        ivPlusView = null;
        tvAddToCartView.setOnClickListener(null);
        tvAddToCartView = null;
    }
}
