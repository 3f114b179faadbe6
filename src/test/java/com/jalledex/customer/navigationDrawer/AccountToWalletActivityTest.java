/*
 * Starts a 500 wallet top-up, leaves it through each of two payment options, and checks that the
 * server wallet stays at 2000. startWithAmount enters the amount and taps the add button, which
 * raises a dialog of payment choices. Each test taps one choice in that dialog. walletOnServer
 * reads the balance from the server, not from the screen.
 */
package com.jalledex.customer.navigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.craftman.cardform.CardForm;
import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.AddCardFormActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountToWalletActivityTest extends AppTest {

    @Test
    public void raveTopUpIsCancelledAndTheWalletIsNotCredited() throws Exception {
        signedInUser("Tola Topup", "08035550301");
        AccountToWalletActivity topUp = startWithAmount("500");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_rave).performClick();
        // The expected toast text ends with a space and is matched exactly.
        waitFor(() -> "CANCELLED ".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(topUp).getNextStartedActivity());
        assertEquals("2000", walletOnServer());
    }

    @Test
    public void paystackCardChargeFailsOfflineAndTheWalletIsNotCredited() throws Exception {
        signedInUser("Tayo Card", "08035550302");
        AccountToWalletActivity topUp = startWithAmount("500");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_paystack).performClick();
        waitFor(() -> shadowOf(topUp).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult form = shadowOf(topUp).getNextStartedActivityForResult();
        // The card form is started for a result with request code 55, and its result is later
        // delivered under the same intent.
        assertEquals(55, form.requestCode);
        // Robolectric also records a start-for-result as a plain started activity; pulling it here
        // leaves the assertNull below to see only starts made after the card result.
        shadowOf(topUp).getNextStartedActivity();
        AddCardFormActivity card = Robolectric.buildActivity(AddCardFormActivity.class, form.intent).setup().get();
        ViewGroup fields = card.findViewById(R.id.cardform);
        ((EditText) fields.getChildAt(0)).setText("4084084084084081");
        ((EditText) fields.getChildAt(1)).setText("12/40");
        ((EditText) fields.getChildAt(2)).setText("408");
        fields.getChildAt(3).performClick();
        // Clears earlier toasts so the wait below ends on a toast raised by the charge attempt.
        ShadowToast.reset();
        shadowOf(topUp).receiveResult(form.intent, Activity.RESULT_OK, shadowOf(card).getResultIntent());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(topUp).getNextStartedActivity());
        assertEquals("2000", walletOnServer());
    }

    private AccountToWalletActivity startWithAmount(String amount) {
        AccountToWalletActivity topUp = Robolectric.buildActivity(AccountToWalletActivity.class).setup().get();
        ((EditText) topUp.findViewById(R.id.et_amount)).setText(amount);
        topUp.findViewById(R.id.tv_add_money).performClick();
        return topUp;
    }

    private static String walletOnServer() throws Exception {
        // wallet_amount is read as a string, so callers compare it with "2000" as text.
        return post("User/Wallet/getWallet", "{}").getJSONObject("response").getString("wallet_amount");
    }
}
