package com.jalledex.customer.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;

/**
 * Sets the app's text face on views built in code, the same face the app's text views use.
 */
public class TypefaceUtil {

    public static final int REGULAR = Typeface.NORMAL;

    /** style: REGULAR. A button the screen has not looked up (null) is left alone. */
    public static void SetFontToButton(Context context, Button button, int style) {
        if (button != null) {
            button.setTypeface(Typeface.create("sans-serif", style));
        }
    }
}
