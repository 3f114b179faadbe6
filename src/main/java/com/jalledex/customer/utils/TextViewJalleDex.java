package com.jalledex.customer.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's medium-weight text (sans-serif-medium), for layouts.
 */
public class TextViewJalleDex extends AppCompatTextView {

    public TextViewJalleDex(Context context, AttributeSet attrs) {
        super(context, attrs);
        // keeps a bold or italic style given in the layout
        setTypeface(Typeface.create("sans-serif-medium", getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle()));
    }
}
