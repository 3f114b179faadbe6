/*
 * Callback pair a navigation list uses to report a tapped row index and to request closing the
 * drawer.
 */
package com.jalledex.customer.base;

import android.view.View;

public interface FilterListner {
    public void onImageClicked(int pos,View v);
    public void closeDrawer(int pos);
}
