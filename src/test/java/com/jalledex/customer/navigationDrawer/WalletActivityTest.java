/*
 * Checks that the wallet screen sorts one sent transfer and one credit into three tabs: all, paid
 * and received. The tabs must rebuild their rows when the activity is destroyed and recreated from
 * its saved Bundle. Before the rebuild, the tab classes' static fields are reset, so rows cannot
 * come from values the first instance left behind. rows reads a tab's list through its adapter.
 */
package com.jalledex.customer.navigationDrawer;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.fragment.AllFragment;
import com.jalledex.customer.fragment.PaidFragment;
import com.jalledex.customer.fragment.RecievedFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class WalletActivityTest extends AppTest {

    @Test
    public void listsAllDebitAndCreditTransactionsInTheirTabs() throws Exception {
        registeredUser("Bisi Payee", "08035550202", "secret1");
        signedInUser("Wale Lists", "08035550201");
        post("User/Payment/transferWalletAmount", new JSONObject().put("amount", "300").put("recipient", "08035550202").toString());

        ActivityController<WalletActivity> shown = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity wallet = shown.get();
        // The tabs are fragments added after setup, and rows needs all three in the fragment
        // manager before it can find any one of them.
        waitFor(() -> wallet.getSupportFragmentManager().getFragments().size() == 3);
        assertEquals("Wallet Amount ₦ 1,700", ((TextView) wallet.findViewById(R.id.tv_wallet_balance)).getText().toString());
        // In the All tab the debit comes before the credit, newest first.
        assertEquals("Debit: Sent to Bisi Payee (08035550202) | Credit: Welcome bonus", rows(wallet, AllFragment.class));
        assertEquals("Debit: Sent to Bisi Payee (08035550202)", rows(wallet, PaidFragment.class));
        assertEquals("Credit: Welcome bonus", rows(wallet, RecievedFragment.class));

        // the process dies in the background, and the system brings the tabs back with their rows
        Bundle saved = new Bundle();
        // The state is saved before destroy, so the Bundle holds the fragment manager's state for
        // the recreated activity.
        shown.saveInstanceState(saved).pause().stop().destroy();
        // Only static fields that are neither final nor primitive are set to null. Final fields
        // cannot be changed this way, and primitives cannot hold null.
        for (Class<?> tab : new Class<?>[] {AllFragment.class, PaidFragment.class, RecievedFragment.class}) {
            for (Field field : tab.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive() && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // setup(saved) passes the Bundle to onCreate, so the fragments are restored from saved
        // state rather than added fresh.
        WalletActivity restored = Robolectric.buildActivity(WalletActivity.class).setup(saved).get();
        assertEquals("Debit: Sent to Bisi Payee (08035550202)", rows(restored, PaidFragment.class));
        assertEquals("Credit: Welcome bonus", rows(restored, RecievedFragment.class));
    }

    /** The rows the tab's list shows, as "title: description", newest first. */
    private static String rows(WalletActivity wallet, Class<? extends Fragment> tab) {
        for (Fragment f : wallet.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == tab) {
                // The fragment must have a view at this point; getView returns null for one that
                // has none, and the lookup would then throw.
                ListView list = f.getView().findViewById(R.id.lv_all_transaction);
                StringBuilder out = new StringBuilder();
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    // Rows are built straight from the adapter with no recycled view, so they can
                    // be read even if the ListView has never been laid out.
                    View row = list.getAdapter().getView(i, null, list);
                    out.append(i > 0 ? " | " : "").append(((TextView) row.findViewById(R.id.tv_title)).getText())
                            .append(": ").append(((TextView) row.findViewById(R.id.tv_description)).getText());
                }
                return out.toString();
            }
        }
        // Reached when no fragment has exactly this class. The == test does not accept subclasses.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }
}
