/*
 * Opens the shop info screen for shop 3 directly and checks its name, today's opening hours and a
 * count of zero reviews.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ShopDetailsInfoActivityTest extends EatTest {

    @Test
    public void showsTheShopsOpeningAndClosingTimes() throws Exception {
        signedInUser("Shop Info", "08030000106");
        // Here shop_id is an int, and the rating is 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsInfoActivity.class)
                .putExtra("shop_id", 3).putExtra("shop_rating", 0f).putExtra("shop_name", "Corner Pharmacy");
        ShopDetailsInfoActivity info = Robolectric.buildActivity(ShopDetailsInfoActivity.class, intent).setup().get();
        waitFor(() -> text(info, R.id.tv_shop_name).equals("Corner Pharmacy"));
        // Built from the current weekday, so the expected text matches on any run date.
        assertEquals("00:00 to 23:59 (" + DateUtil.getDayOfWeek() + ")", info.tvTime.getText().toString());
        assertEquals("Reviews 0", text(info, R.id.tv_review_count));
    }
}
