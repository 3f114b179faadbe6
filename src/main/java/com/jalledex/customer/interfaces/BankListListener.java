/*
 * Single callback that receives an ItemBankList entry together with a Dialog instance.
 */
package com.jalledex.customer.interfaces;

import android.app.Dialog;

import com.jalledex.customer.model.ItemBankList;

public interface BankListListener {

    public void selectName(ItemBankList bankList, Dialog dialog);

}
