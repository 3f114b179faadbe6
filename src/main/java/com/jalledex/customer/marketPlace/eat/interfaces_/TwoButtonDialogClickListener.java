/*
 * Receives the clicked View from either of a dialog's two buttons.
 */
package com.jalledex.customer.marketPlace.eat.interfaces_;

import android.view.View;

public interface TwoButtonDialogClickListener {
    void onButtonOneClick(View view);
    void onButtonTwoClick(View view);
}
