/*
 * Checks the wallet hub screen for a signed-in user and for a guest. Once both balances load, each
 * of six tiles is clicked in turn and must start its matching screen. Then the stored user id is
 * set to "0", and a new hub must offer the login screen.
 */
package com.jalledex.customer.navigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.activity.ShapCoinsActivity;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PayActivityTest extends AppTest {

    @Test
    public void showsBalanceAndShapCoinsAndOpensEachWalletScreen() throws Exception {
        signedInUser("Wale Hub", "08035550101");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        TextView balance = pay.findViewById(R.id.tv_wallet_balance);
        TextView coins = pay.findViewById(R.id.tv_shapCoin_balance);
        // Both balances arrive from the server, so one wait covers the wallet amount and the coin
        // count together.
        waitFor(() -> balance.getText().toString().equals("₦ 2,000") && coins.getText().toString().endsWith(": 0"));
        assertEquals("₦ 0", ((TextView) pay.findViewById(R.id.tv_credit_limit)).getText().toString());

        // tiles and screens are parallel arrays: the view at index i must start the activity at
        // the same index.
        int[] tiles = {R.id.iv_account_to_wallet, R.id.iv_wallet_to_wallet, R.id.iv_wallet_to_account,
                R.id.iv_payment_history, R.id.btn_my_transactions, R.id.tv_shapCoin_balance};
        Class<?>[] screens = {AccountToWalletActivity.class, WalletToWalletTransferActivity.class,
                WalletToAccountActivity.class, WalletActivity.class, PaymenthHistoryActivity.class, ShapCoinsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // Each click's intent is taken off the queue before the next click, so every assertion
            // sees only its own tile's start.
            pay.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        }

        // a guest is offered the login screen instead
        new SharedPref().setUserId("0");
        PayActivity guest = Robolectric.buildActivity(PayActivity.class).setup().get();
        guest.findViewById(R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }
}
