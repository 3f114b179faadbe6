/*
 * Cross-fades ViewPager pages in place: each page is shifted back over its slot, and its opacity
 * falls with its distance from the centre.
 */
package com.jalledex.customer.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomPageTransformer implements ViewPager.PageTransformer {

    static int count=1;
    ViewPager viewPager;

    @Override
    public void transformPage(View view, float position) {
        // Undoing the slide stacks the pages; at position 0.25 a page is 0.75 opaque, and at 1 or
        // beyond it is hidden.
        view.setTranslationX(-position * view.getWidth());

        if (position <= -1f || position >= 1f) {
            view.setAlpha(0f);
        } else if (position == 0f) {
            view.setAlpha(1.0f);
        } else {
            // position is between -1.0F & 0.0F OR 0.0F & 1.0F
            view.setAlpha(1.0f - Math.abs(position));
        }
    }

}
