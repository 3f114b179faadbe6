/*
 * Connects OrderDetailsHistoryShopActivity to its layout. The constructor looks up each view by id
 * under one root and stores it in the activity's field. Five of those views also get a click
 * listener that passes the clicked view to the activity's onViewClicked. unbind() reverses both
 * steps: it nulls every field it filled and detaches every listener it set. The activity has to
 * stay alive between binding and unbind, because each listener calls back into it through the
 * captured target.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

/**
 * Fills OrderDetailsHistoryShopActivity's view fields and routes five clickable views to
 * onViewClicked. btn_pay and tv_toll_tax_amount have click handlers but no bound field; the
 * activity finds them itself.
 */
public class OrderDetailsHistoryShopActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind() sets it to null, and that null is the sign that unbinding has
     * already happened.
     */
    private OrderDetailsHistoryShopActivity target;

    /**
     * These views are kept only so that unbind() can detach their listeners.
     */
    private View ivBackView;
    private View tvFeedbackView;
    private View tvTrackView;
    private View btnPayView;
    private View tvTollTaxAmountView;

    public OrderDetailsHistoryShopActivity_ViewBinding(OrderDetailsHistoryShopActivity target) {
        // Uses the window's decor view as the root, so setContentView must have run before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds target using views found under source. If an id is missing, findRequiredView throws
     * with the quoted description naming the field or method that needed it, so a layout without
     * one of these ids fails here rather than later through a null field.
     */
    public OrderDetailsHistoryShopActivity_ViewBinding(final OrderDetailsHistoryShopActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView, instead of findRequiredViewAsType, is used
        // wherever a view both fills a field and gets a listener, so the untyped view can be kept
        // for unbind().
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView fails with a message naming ivBack if the id belongs to a view that is not an
        // ImageView.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, so onViewClicked can tell the five sources apart by
                // their ids.
                target.onViewClicked(p0);
            }
        });
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.rvOrderItem = Utils.findRequiredViewAsType(source, R.id.rv_order_item, "field 'rvOrderItem'", RecyclerView.class);
        target.tvTotalAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_price, "field 'tvTotalAmountPrice'", TextView.class);
        target.tvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tvAddressDetails'", TextView.class);
        target.tvEta = Utils.findRequiredViewAsType(source, R.id.tv_eta, "field 'tvEta'", TextView.class);
        target.tvItemAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_amount, "field 'tvItemAmount'", TextView.class);
        target.tvDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.tv_delivery_status, "field 'tvDeliveryStatus'", TextView.class);
        target.tvPaymentModeStatus = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode_status, "field 'tvPaymentModeStatus'", TextView.class);
        // The field tvOrderDate is filled from the id tv_order_approve_date. Because the names
        // differ, search by the id when changing the layout.
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_approve_date, "field 'tvOrderDate'", TextView.class);
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
        target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount, "field 'tvWalletAmount'", TextView.class);
        target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
        target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        tvFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", TextView.class);
        target.tvNightCharge = Utils.findRequiredViewAsType(source, R.id.tv_night_charge, "field 'tvNightCharge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_track, "field 'tvTrack' and method 'onViewClicked'");
        target.tvTrack = Utils.castView(view, R.id.tv_track, "field 'tvTrack'", TextView.class);
        tvTrackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvPrescriptionImg = Utils.findRequiredViewAsType(source, R.id.rv_prescription_img, "field 'rvPrescriptionImg'", RecyclerView.class);
        target.rlCount = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'rlCount'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // These two views have a click handler but no bound field, so this binding keeps the only
        // reference to their listeners.
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_toll_tax_amount, "method 'onViewClicked'");
        tvTollTaxAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the field assignments below
        // still have an activity to write to.
        OrderDetailsHistoryShopActivity target = this.target;
        // A second unbind() throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor set, so the activity no longer holds these views
        // after unbinding.
        target.ivBack = null;
        target.tvOrderId = null;
        target.tvOrderStatus = null;
        target.tvShopName = null;
        target.rvOrderItem = null;
        target.tvTotalAmountPrice = null;
        target.tvAddressDetails = null;
        target.tvEta = null;
        target.tvItemAmount = null;
        target.tvDeliveryStatus = null;
        target.tvPaymentModeStatus = null;
        target.tvOrderDate = null;
        target.tvCouponName = null;
        target.tvWalletAmount = null;
        target.tvDiscountAmount = null;
        target.tvFeedback = null;
        target.rlMain = null;
        target.tvNoResponse = null;
        target.tvNightCharge = null;
        target.tvTrack = null;
        target.rvPrescriptionImg = null;
        target.rlCount = null;
        target.tvTitle = null;

        // Each listener captures target, so detaching it keeps a late click from reaching
        // onViewClicked after unbind. Each stored view is then dropped, so this binding holds no
        // views either.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvFeedbackView.setOnClickListener(null);
        tvFeedbackView = null;
        tvTrackView.setOnClickListener(null);
        tvTrackView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        tvTollTaxAmountView.setOnClickListener(null);
        tvTollTaxAmountView = null;
    }
}
