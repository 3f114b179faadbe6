/*
 * Tests sending wallet money to another user's number. send always enters 300, submits, and
 * returns the latest dialog once it has an OK button. The first test checks the confirmation text,
 * the local balance and that OK closes the screen. The second sends to a number with no account
 * and expects the server's refusal text.
 */
package com.jalledex.customer.navigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WalletToWalletTransferActivityTest extends AppTest {

    @Test
    public void sendsMoneyToAnotherUsersNumber() throws Exception {
        registeredUser("Bola Friend", "08035550502", "secret1");
        signedInUser("Wale Sender", "08035550501");
        WalletToWalletTransferActivity transfer = Robolectric.buildActivity(WalletToWalletTransferActivity.class).setup().get();
        Dialog done = send(transfer, "08035550502");
        assertEquals("₦300 sent to Bola Friend", ((TextView) done.findViewById(R.id.tv_dialog_message)).getText().toString());
        // 2000 less the 300 sent is 1700.
        assertEquals("1700", new SharedPref().getWalletAmount());
        done.findViewById(R.id.btn_dialog_ok).performClick();
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void serverRefusesANumberWithNoUser() throws Exception {
        signedInUser("Wale Lost", "08035550503");
        Dialog refusal = send(Robolectric.buildActivity(WalletToWalletTransferActivity.class).setup().get(), "08035550599");
        assertEquals("No user has the number 08035550599", ((TextView) refusal.findViewById(R.id.tv_dialog_message)).getText().toString());
    }

    private static Dialog send(WalletToWalletTransferActivity transfer, String contact) {
        ((EditText) transfer.findViewById(R.id.et_amount)).setText("300");
        ((EditText) transfer.findViewById(R.id.et_contact_number)).setText(contact);
        transfer.findViewById(R.id.tv_send_money).performClick();
        // The wait ends only on a dialog that contains btn_dialog_ok, so a dialog without that
        // button does not end it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok) != null);
        return ShadowDialog.getLatestDialog();
    }
}
