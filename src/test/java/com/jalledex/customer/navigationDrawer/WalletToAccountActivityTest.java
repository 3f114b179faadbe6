/*
 * Tests withdrawing wallet money to a bank account. startAndPickBank waits for the bank list,
 * opens the bank picker dialog, filters it by search text and clicks the first row. send fills in
 * the amount and account number, submits, and returns the first later dialog that has an OK
 * button. A withdrawal of 500 is expected to succeed and lower the balance. A five-digit account
 * number is expected to be refused, with the server-side wallet left unchanged.
 */
package com.jalledex.customer.navigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WalletToAccountActivityTest extends AppTest {

    @Test
    public void withdrawsToTheBankPickedFromTheList() throws Exception {
        signedInUser("Wunmi Bank", "08035550401");
        WalletToAccountActivity withdraw = startAndPickBank("guaranty");
        assertEquals("Guaranty Trust Bank", ((TextView) withdraw.findViewById(R.id.tv_bank_name)).getText().toString());
        Dialog done = send(withdraw, "500", "0123456789");
        assertEquals("₦500 will be paid into your Guaranty Trust Bank account",
                ((TextView) done.findViewById(R.id.tv_dialog_message)).getText().toString());
        // 2000 less the 500 sent gives the 1500 kept in SharedPref.
        assertEquals("1500", new SharedPref().getWalletAmount());
        done.findViewById(R.id.btn_dialog_ok).performClick();
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void serverRefusesAShortAccountNumber() throws Exception {
        signedInUser("Wale Short", "08035550402");
        Dialog refusal = send(startAndPickBank("access"), "500", "12345");
        assertEquals("An account number has 10 digits", ((TextView) refusal.findViewById(R.id.tv_dialog_message)).getText().toString());
        // The server still reports 2000, so the refused request moved no money.
        assertEquals("2000", post("User/Wallet/getWallet", "{}").getJSONObject("response").getString("wallet_amount"));
    }

    private static WalletToAccountActivity startAndPickBank(String search) {
        WalletToAccountActivity withdraw = Robolectric.buildActivity(WalletToAccountActivity.class).setup().get();
        // The bank list loads asynchronously. Tapping the bank field before it is filled would
        // leave the picker with nothing to filter.
        waitFor(() -> withdraw.bankListArrayList != null);
        withdraw.findViewById(R.id.tv_bank_name).performClick();
        Dialog banks = ShadowDialog.getLatestDialog();
        ((EditText) banks.findViewById(R.id.et_bank_search)).setText(search);
        RecyclerView list = banks.findViewById(R.id.rv_bank_list);
        // A RecyclerView creates no children until it is measured and laid out. The 1000 by 2000
        // box gives the first filtered row a place, so getChildAt(0) is the top match.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.cat_tv).performClick();
        return withdraw;
    }

    private static Dialog send(WalletToAccountActivity withdraw, String amount, String account) {
        // The bank picker is remembered so the wait below ignores it and only accepts a newer
        // dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) withdraw.findViewById(R.id.et_account_number)).setText(account);
        withdraw.findViewById(R.id.tv_send_money).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != picker && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok) != null);
        return ShadowDialog.getLatestDialog();
    }
}
