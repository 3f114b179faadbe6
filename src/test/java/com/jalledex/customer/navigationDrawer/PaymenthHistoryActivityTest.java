/*
 * Pays for a delivery from the wallet through a direct server call, works out the fare from the
 * drop in balance, and checks that the payment history shows it. The history row must carry that
 * amount, the Wallet payment type and the journey's reference number. The screen's wallet row must
 * open the wallet screen.
 */
package com.jalledex.customer.navigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PaymenthHistoryActivityTest extends AppTest {

    @Test
    public void listsTheDeliveriesPaidFromTheWallet() throws Exception {
        signedInUser("Pele History", "08035550601");
        JSONObject drop = new JSONObject().put("drop_off_lat", 6.52).put("drop_off_lon", 3.38).put("drop_off_address", "Yaba")
                .put("receiver_name", "Femi").put("receiver_contact", "08035550699");
        // Payment type "4" is the one the history row later shows as Wallet; the reference number
        // is kept to match the row.
        String ref = post("User/Journey/requestJourneyNew", new JSONObject().put("pickup_lat", 6.512).put("pickup_lon", 3.372)
                .put("pickup_address", "Ikeja").put("vehicle_type_id", "2").put("payment_type", "4")
                .put("drop_off", new JSONArray().put(drop)).toString()).getJSONObject("response").getString("reference_number");
        // The fare is the drop from the 2000 starting balance: if the wallet then reads 1400, the
        // fare is 600 and the row must show "₦600".
        int fare = 2000 - post("User/Wallet/getWallet", "{}").getJSONObject("response").getInt("wallet_amount");

        PaymenthHistoryActivity history = Robolectric.buildActivity(PaymenthHistoryActivity.class).setup().get();
        ListView list = history.findViewById(R.id.lv_payment);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // The row is built straight from the adapter, so no layout of the list is needed.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("₦" + fare, ((TextView) row.findViewById(R.id.tv_trans_amount)).getText().toString());
        assertEquals("Wallet", ((TextView) row.findViewById(R.id.tv_payment_type)).getText().toString());
        assertEquals(ref, ((TextView) row.findViewById(R.id.tv_request_id)).getText().toString());

        history.findViewById(R.id.rl_wallet).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }
}
