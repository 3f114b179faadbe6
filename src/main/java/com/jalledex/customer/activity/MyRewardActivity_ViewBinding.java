/*
 * Binds MyRewardActivity's views. The constructor looks up each required view in a source tree,
 * casts it, assigns it to the activity's field and wires the back button to onViewClicked through
 * a debouncing listener. The single-argument form uses the window's decor view as that tree, and
 * unbind clears the fields and removes the listener.
 */
package com.jalledex.customer.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;

public class MyRewardActivity_ViewBinding implements Unbinder {
    private MyRewardActivity target;

    /**
     * Kept so unbind can remove the click listener from the back button.
     */
    private View view7f0a021c;

    public MyRewardActivity_ViewBinding(MyRewardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyRewardActivity_ViewBinding(final MyRewardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a021c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rvRewards = Utils.findRequiredViewAsType(source, R.id.rv_rewards, "field 'rvRewards'", RecyclerView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        MyRewardActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rvRewards = null;
        target.progressbar = null;
        target.tvError = null;

        view7f0a021c.setOnClickListener(null);
        view7f0a021c = null;
    }
}
