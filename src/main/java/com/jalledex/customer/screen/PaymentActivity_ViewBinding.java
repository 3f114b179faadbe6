/*
 * Binds four views of PaymentActivity by id into the activity's fields and clears them again on
 * unbind. Binding must happen after the layout is set, because the lookup searches the given view
 * tree, which by default is the window's decor view.
 */
package com.jalledex.customer.screen;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.TextViewJalleDex;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    public PaymentActivity_ViewBinding(PaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // names the field from the description string.
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextViewJalleDex.class);
        target.rlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
        target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextViewJalleDex.class);
        target.tvShapCoin = Utils.findRequiredViewAsType(source, R.id.tv_shap_coin, "field 'tvShapCoin'", TextViewJalleDex.class);
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDiscountPrice = null;
        target.rlDiscount = null;
        target.tvDeliveryType = null;
        target.tvShapCoin = null;
    }
}
