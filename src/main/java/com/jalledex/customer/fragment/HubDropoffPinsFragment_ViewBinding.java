/*
 * Assigns HubDropoffPinsFragment's four bound view fields from the views with matching ids under
 * the given root, and nulls them on unbind. Binding fails at once if any id is missing or has the
 * wrong view type.
 */
package com.jalledex.customer.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.TextViewJalleDex;

public class HubDropoffPinsFragment_ViewBinding implements Unbinder {
    private HubDropoffPinsFragment target;

    public HubDropoffPinsFragment_ViewBinding(HubDropoffPinsFragment target, View source) {
        this.target = target;

        // Throws if the id is absent or the view cannot be cast; the quoted field name is used in
        // that error message.
        target.rvDropoffPin = Utils.findRequiredViewAsType(source, R.id.rv_drop_off_pin, "field 'rvDropoffPin'", RecyclerView.class);
        target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", TextViewJalleDex.class);
        target.llLoadMore = Utils.findRequiredViewAsType(source, R.id.ll_loadmore, "field 'llLoadMore'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HubDropoffPinsFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDropoffPin = null;
        target.tvNoResponse = null;
        target.llLoadMore = null;
        target.swipeRefreshLayout = null;
    }
}
