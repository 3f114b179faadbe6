package com.jalledex.customer.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's regular text (sans-serif), for layouts.
 */
public class ShapTextView extends AppCompatTextView {

    public ShapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // keeps a bold or italic style given in the layout
        setTypeface(Typeface.create("sans-serif", getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle()));
    }
}
