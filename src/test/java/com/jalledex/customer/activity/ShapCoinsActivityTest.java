/*
 * Covers earning and redeeming coins. The first case books a cash truck delivery and waits until
 * the server credits coins. It then checks the coin screen's balance and its single history entry,
 * and accepts the redeem offer. The balance must drop to zero, the wallet must grow by ₦2 per
 * coin, and the FAQ must open with three groups. The second case shows a user with no coins being
 * refused below the 50-coin minimum.
 */
package com.jalledex.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ShapCoinsActivityTest extends AppTest {

    @Test
    public void deliveryEarnsCoinsThatAreRedeemedIntoTheWallet() throws Exception {
        signedInUser("Shola Coins", "08035550901");
        // a truck delivery (cash); once delivered it earns a coin per ₦100
        JSONObject drop = new JSONObject().put("drop_off_lat", 9.08).put("drop_off_lon", 7.48).put("drop_off_address", "Wuse")
                .put("receiver_name", "Femi").put("receiver_contact", "08035550999");
        // The booking reply is not read, because a non-zero coin balance is what shows the
        // delivery went through.
        post("User/Journey/requestJourneyNew", new JSONObject().put("pickup_lat", 9.07).put("pickup_lon", 7.47)
                .put("pickup_address", "Garki").put("vehicle_type_id", "5").put("payment_type", "1")
                .put("drop_off", new JSONArray().put(drop)).toString());
        // Polls the balance with a half-second pause on each try until any coin is credited.
        waitFor(() -> {
            Thread.sleep(500);
            return post("User/Shapcoin/userShapcoin", "{}").getJSONObject("response").getInt("shap_coin") > 0;
        });
        // The balance is read once more because the polling lambda cannot hand its value out.
        int coins = post("User/Shapcoin/userShapcoin", "{}").getJSONObject("response").getInt("shap_coin");

        ShapCoinsActivity screen = Robolectric.buildActivity(ShapCoinsActivity.class).setup().get();
        TextView balance = screen.findViewById(R.id.tv_coin_balance);
        // The label reads "Coin Balance : " followed by the count, for example "Coin Balance :
        // 12".
        waitFor(() -> balance.getText().toString().equals("Coin Balance : " + coins));
        RecyclerView history = screen.findViewById(R.id.rv_shap_coins);
        assertEquals(1, history.getAdapter().getItemCount());
        // the screen offers to redeem at once
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.btn_dialog_yes).performClick();
        // The confirmation is a new dialog, recognised by having an OK button and not being the
        // offer itself.
        waitFor(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        // Each coin gives ₦2. With 12 coins the message reads "12 ShapCoins turned into ₦24 in
        // your wallet".
        assertEquals(coins + " ShapCoins turned into ₦" + coins * 2 + " in your wallet",
                ((TextView) done.findViewById(R.id.tv_dialog_message)).getText().toString());
        done.findViewById(R.id.btn_dialog_ok).performClick();
        waitFor(() -> balance.getText().toString().equals("Coin Balance : 0"));
        // The wallet is expected to start at 2000, so 12 coins redeemed leave 2024.
        assertEquals(String.valueOf(2000 + coins * 2), post("User/Wallet/getWallet", "{}").getJSONObject("response").getString("wallet_amount"));

        screen.findViewById(R.id.tv_know_more).performClick();
        Intent faq = shadowOf(screen).getNextStartedActivity();
        ShapCoinsFaqActivity faqs = Robolectric.buildActivity(ShapCoinsFaqActivity.class, faq).setup().get();
        ExpandableListView list = faqs.findViewById(R.id.elv_faqList);
        waitFor(() -> list.getExpandableListAdapter() != null);
        // The FAQ list has three groups once its adapter is set.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void redeemIsRefusedBelowTheLimit() throws Exception {
        signedInUser("Sade Few", "08035550902");
        ShapCoinsActivity screen = Robolectric.buildActivity(ShapCoinsActivity.class).setup().get();
        // A new user shows a balance of 0, so tapping redeem must meet the 50-coin minimum
        // message.
        waitFor(() -> ((TextView) screen.findViewById(R.id.tv_coin_balance)).getText().toString().equals("Coin Balance : 0"));
        screen.findViewById(R.id.tv_redeem_coins).performClick();
        assertEquals("Redemption applicable for 50 coins and above",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
    }
}
