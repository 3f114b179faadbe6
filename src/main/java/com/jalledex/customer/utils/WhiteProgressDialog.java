package com.jalledex.customer.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The busy indicator shown while a request runs: a spinner on a small white rounded card over the
 * screen. theme is the dialog theme (0 for the default).
 */
public class WhiteProgressDialog extends Dialog {

    public WhiteProgressDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(8 * density);

        FrameLayout content = new FrameLayout(context);
        content.setBackground(card);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        setContentView(content);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
