/*
 * Wires the edit activity's fields to views in its layout and routes its clicks. The constructor
 * looks up each view id in the source hierarchy and assigns it to the matching activity field. For
 * the six clickable ids it also keeps the view and attaches a debounced listener that forwards to
 * onViewClicked. unbind reverses this: it nulls every field, detaches the listeners, and can
 * succeed only once.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class EditShopProductVariantActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the binding as already released.
     */
    private EditShopProductVariantActivity target;

    /**
     * Only views with click listeners are kept, so that unbind can detach them; fields that only
     * show views need no such reference.
     */
    private View viewIvClose;
    private View viewTvAdd;
    private View viewIvMinus;
    private View viewIvPlus;
    private View viewTvAddToCart;
    private View viewTvBuyNow;

    public EditShopProductVariantActivity_ViewBinding(EditShopProductVariantActivity target) {
        // Binds against the window's decor view, which holds the content view, so setContentView
        // must run before binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public EditShopProductVariantActivity_ViewBinding(final EditShopProductVariantActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception quoting this description when the id is absent
        // from the layout; castView does the same when the view is not of the expected type.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a
        // rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Non-clickable fields are found and type-checked in a single call.
        target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'ivFood'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.rvVariant = Utils.findRequiredViewAsType(source, R.id.rv_variant, "field 'rvVariant'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        viewTvAdd = view;
        // tv_add gets a listener too, though onViewClicked does nothing for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivShopingCart = Utils.findRequiredViewAsType(source, R.id.iv_shoping_cart, "field 'ivShopingCart'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onViewClicked'");
        target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
        viewIvMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
        target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
        viewIvPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        target.rlTotalAmount = Utils.findRequiredViewAsType(source, R.id.rl_total_amount, "field 'rlTotalAmount'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart' and method 'onViewClicked'");
        target.tvAddToCart = Utils.castView(view, R.id.tv_add_to_cart, "field 'tvAddToCart'", TextView.class);
        viewTvAddToCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
        target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
        viewTvBuyNow = view;
        // tv_buy_now is bound and clickable even though onCreate hides it, and onViewClicked has
        // no case for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.cvShops = Utils.findRequiredViewAsType(source, R.id.cv_shops, "field 'cvShops'", CardView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvStockAvail = Utils.findRequiredViewAsType(source, R.id.tv_stock_avail, "field 'tvStockAvail'", TextView.class);
    }

    @Override
    public void unbind() {
        EditShopProductVariantActivity target = this.target;
        // A second unbind throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the field references stops the activity from holding its views after unbinding.
        target.ivClose = null;
        target.ivFood = null;
        target.tvTitleName = null;
        target.tvAmount = null;
        target.rvVariant = null;
        target.progressBar = null;
        target.tvTotal = null;
        target.tvTotalAmount = null;
        target.tvAdd = null;
        target.ivShopingCart = null;
        target.ivMinus = null;
        target.ivPlus = null;
        target.rlAdd = null;
        target.rlTotalAmount = null;
        target.tvAddToCart = null;
        target.tvBuyNow = null;
        target.llBottom = null;
        target.rlMain = null;
        target.cvShops = null;
        target.tvDetail = null;
        target.tvStockAvail = null;

        // Removing the listeners breaks each view's reference back to target through the anonymous
        // listener classes.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewIvMinus.setOnClickListener(null);
        viewIvMinus = null;
        viewIvPlus.setOnClickListener(null);
        viewIvPlus = null;
        viewTvAddToCart.setOnClickListener(null);
        viewTvAddToCart = null;
        viewTvBuyNow.setOnClickListener(null);
        viewTvBuyNow = null;
    }
}
