/*
 * Assigns HubFragment's two radio buttons and ViewPager from the views with matching ids under the
 * given root, and routes clicks on both radio buttons to onViewClicked. The clicked views are kept
 * in fields so unbind can detach their listeners as well as null the target's fields.
 */
package com.jalledex.customer.fragment;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class HubFragment_ViewBinding implements Unbinder {
    private HubFragment target;

    private View view7f0a0476;
    private View view7f0a0474;

    public HubFragment_ViewBinding(final HubFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method so a missing view produces a
        // clear error.
        view = Utils.findRequiredView(source, R.id.rb_hub_pickup_pin, "field 'rbHubPickupPins' and method 'onViewClicked'");
        target.rbHubPickupPins = Utils.castView(view, R.id.rb_hub_pickup_pin, "field 'rbHubPickupPins'", RadioButton.class);
        view7f0a0476 = view;
        // The debouncing listener ignores further clicks until the main thread re-enables them, so
        // a rapid double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_hub_dropoff_pin, "field 'rbHubDropoffPins' and method 'onViewClicked'");
        target.rbHubDropoffPins = Utils.castView(view, R.id.rb_hub_dropoff_pin, "field 'rbHubDropoffPins'", RadioButton.class);
        view7f0a0474 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The pager has no click handler, so it is looked up and cast in one step.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_hub_pins, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HubFragment target = this.target;
        // Unbinding twice throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbHubPickupPins = null;
        target.rbHubDropoffPins = null;
        target.mViewPager = null;

        // Detaching the listeners stops the retained views from calling back into a fragment whose
        // bindings are cleared.
        view7f0a0476.setOnClickListener(null);
        view7f0a0476 = null;
        view7f0a0474.setOnClickListener(null);
        view7f0a0474 = null;
    }
}
