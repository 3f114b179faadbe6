package com.jalledex.customer.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's bold text (sans-serif bold), for titles and amounts in layouts.
 */
public class ShapTextViewBold extends AppCompatTextView {

    public ShapTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
