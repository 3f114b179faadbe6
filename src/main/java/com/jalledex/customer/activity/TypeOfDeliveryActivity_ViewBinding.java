/*
 * Connects TypeOfDeliveryActivity's annotated fields to views found under a root view. It routes
 * clicks on the two arrows, the back icon and Next to the activity's onViewClicked. Each clickable
 * view is kept in a field so that unbind can detach its listener. unbind also nulls every view
 * field and may run only once.
 */
package com.jalledex.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;

import me.relex.circleindicator.CircleIndicator;

public class TypeOfDeliveryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and also serves as the flag that shows bindings are already gone.
     */
    private TypeOfDeliveryActivity target;

    /**
     * These four fields hold the clickable views only so that unbind can remove their listeners
     * later.
     */
    private View view7f0a026b;
    private View view7f0a029c;
    private View view7f0a006d;
    private View view7f0a073a;

    @UiThread
    public TypeOfDeliveryActivity_ViewBinding(TypeOfDeliveryActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TypeOfDeliveryActivity_ViewBinding(final TypeOfDeliveryActivity target, View source) {
        this.target = target;

        View view;
        // Fails with a message naming the field and method if the id is missing from the layout.
        // The same view is then cast to the field's type.
        view = Utils.findRequiredView(source, R.id.iv_left_btn, "field 'ivLeftBtn' and method 'onViewClicked'");
        target.ivLeftBtn = Utils.castView(view, R.id.iv_left_btn, "field 'ivLeftBtn'", ImageView.class);
        view7f0a026b = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before the runnable it
        // posts after an accepted click has run. It passes the clicked view on so onViewClicked
        // can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right_btn, "field 'ivRightBtn' and method 'onViewClicked'");
        target.ivRightBtn = Utils.castView(view, R.id.iv_right_btn, "field 'ivRightBtn'", ImageView.class);
        view7f0a029c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn_iv, "field 'backBtnIv' and method 'onViewClicked'");
        target.backBtnIv = Utils.castView(view, R.id.back_btn_iv, "field 'backBtnIv'", ImageView.class);
        view7f0a006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in one step.
        target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", ShapTextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f0a073a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPagerWheecle = Utils.findRequiredViewAsType(source, R.id.view_pager_wheecle, "field 'viewPagerWheecle'", ViewPager.class);
        target.tvNorResponse = Utils.findRequiredViewAsType(source, R.id.tv_nor_response, "field 'tvNorResponse'", TextView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        target.tvMaxWeight = Utils.findRequiredViewAsType(source, R.id.tv_max_weight, "field 'tvMaxWeight'", TextView.class);
        target.tvMaxDistance = Utils.findRequiredViewAsType(source, R.id.tv_max_distance, "field 'tvMaxDistance'", TextView.class);
        target.tvComingSoon = Utils.findRequiredViewAsType(source, R.id.tv_coming_soon, "field 'tvComingSoon'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeOfDeliveryActivity target = this.target;
        // A second call throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeftBtn = null;
        target.ivRightBtn = null;
        target.backBtnIv = null;
        target.toolbarTitleTv = null;
        target.rvList = null;
        target.tvNext = null;
        target.viewPagerWheecle = null;
        target.tvNorResponse = null;
        target.indicator = null;
        target.tvMaxWeight = null;
        target.tvMaxDistance = null;
        target.tvComingSoon = null;

        // Listeners are cleared before the view references are dropped, so the views no longer
        // hold the activity through these inner listener objects.
        view7f0a026b.setOnClickListener(null);
        view7f0a026b = null;
        view7f0a029c.setOnClickListener(null);
        view7f0a029c = null;
        view7f0a006d.setOnClickListener(null);
        view7f0a006d = null;
        view7f0a073a.setOnClickListener(null);
        view7f0a073a = null;
    }
}
