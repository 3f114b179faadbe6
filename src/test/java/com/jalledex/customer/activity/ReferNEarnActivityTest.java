/*
 * Checks refer-and-earn from end to end. The screen loads its reward wording, and the share button
 * puts a message carrying the user's phone number as the code inside a chooser intent. A friend
 * registered with that code gets the bonus in their wallet. The rewards screen then lists that
 * friend with zero of one required trips and the reward still to be earned.
 */
package com.jalledex.customer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.MD5Util;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ReferNEarnActivityTest extends AppTest {

    @Test
    public void sharesTheCodeAndListsTheFriendWhoJoinedWithIt() throws Exception {
        signedInUser("Remi Refer", "08035551001");
        ReferNEarnActivity refer = Robolectric.buildActivity(ReferNEarnActivity.class).setup().get();
        TextView detail = refer.findViewById(R.id.tv_detail);
        // Waits for the wording loaded from the server, recognised by its 200₦ figure.
        waitFor(() -> detail.getText().toString().contains("200₦"));
        assertEquals("• Ask your friends to use your registered mobile number with JalleDex and your friends will get 200₦\n\n"
                + "•500₦ for you when you complete 1 trips after referring your friend\n\n•2000₦ for all new users", detail.getText().toString());

        refer.findViewById(R.id.tv_refer_n_earn).performClick();
        // The started intent is a chooser, and the actual share intent is carried in its
        // EXTRA_INTENT extra.
        Intent share = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String message = share.getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("Join me on JalleDex! You'll get 200₦ in your wallet when you use this code: 08035551001", message);

        // a friend signs up with the shared code
        String code = message.substring(message.lastIndexOf(' ') + 1);
        // Registration sends the password as an MD5 hash and returns the user id that the OTP step
        // needs.
        String friendId = post("User/Signin/Registration", new JSONObject().put("name", "Funmi Friend")
                .put("email_id", "funmi@mail.test").put("contact", "08035551002").put("country_code", "+234")
                .put("platform_type", "1").put("referral_code", code).put("password", MD5Util.md5("secret1")).toString())
                .getJSONObject("response").getString("user_id");
        // The OTP sent to the friend's number is verified, and the reply holds the friend's
        // profile with wallet_amount.
        JSONObject friend = post("User/Signin/verifyOtp", new JSONObject().put("otp", lastOtp("08035551002"))
                .put("user_id", friendId).toString()).getJSONObject("response");
        // 2200 is the 200₦ referral bonus plus the 2000₦ that the wording promises every new user.
        assertEquals("2200", friend.getString("wallet_amount"));

        refer.findViewById(R.id.tv_my_reward).performClick();
        MyRewardActivity rewards = Robolectric.buildActivity(MyRewardActivity.class, shadowOf(refer).getNextStartedActivity()).setup().get();
        RecyclerView list = rewards.findViewById(R.id.rv_rewards);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView here has no size until it is measured and laid out, so row 0 exists only
        // after these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("Funmi Friend", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // 0/1 means none of the one required trip is done yet, so the status line asks for that
        // one more trip.
        assertEquals("0/1", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("1 more trips to earn you ₦500", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("(Customer)", ((TextView) row.findViewById(R.id.tv_user_type)).getText().toString());
    }
}
