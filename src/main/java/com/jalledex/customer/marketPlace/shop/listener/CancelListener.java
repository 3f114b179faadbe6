/*
 * Callback that hands a Dialog to its implementer through onCancel.
 */
package com.jalledex.customer.marketPlace.shop.listener;

import android.app.Dialog;

public interface CancelListener {

    void onCancel(Dialog dialog);
}
