/*
 * Lists the offers for a signed-in user and opens the first one's detail. Only two offers are
 * listed. The first row's name and end date are checked, and clicking it opens the detail screen.
 * That screen fills after the server reply and is read once its content view becomes visible.
 */
package com.jalledex.customer.navigationDrawer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalledex.customer.AppTest;
import com.jalledex.customer.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PromotionActivityTest extends AppTest {

    @Test
    public void listsCurrentOffersAndOpensTheirDetail() throws Exception {
        signedInUser("Promo User", "08035550021");
        PromotionActivity promotions = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        ListView list = promotions.findViewById(R.id.lv_promotion);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount()); // the expired and the shop offers are not listed
        // populateItems creates the child views so the first row can be read and clicked.
        shadowOf(list).populateItems();
        View first = list.getChildAt(0);
        assertEquals("WELCOME20", ((TextView) first.findViewById(R.id.offer_name)).getText().toString());
        assertEquals("31 Dec 2030", ((TextView) first.findViewById(R.id.tv_valid_till)).getText().toString());
        first.performClick();

        Intent open = shadowOf(promotions).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), open.getComponent().getClassName());
        PromotionDetailActivity detail = Robolectric.buildActivity(PromotionDetailActivity.class, open).setup().get();
        // ll_view turning visible is taken as the sign that the detail has loaded.
        waitFor(() -> detail.findViewById(R.id.ll_view).getVisibility() == View.VISIBLE);
        assertEquals("20% off your first deliveries", text(detail, R.id.tv_discount_name));
        assertEquals("WELCOME20", text(detail, R.id.offer_name));
        assertEquals("01 Jan 2024", text(detail, R.id.tv_valid_from));
        // The description is compared after trim, so surrounding whitespace does not affect the
        // match.
        assertEquals("Save 20% on the delivery fare, up to 1,000.", text(detail, R.id.tv_discription).trim());
    }

    /**
     * Reads the text of the view with the given id on the detail screen.
     */
    private static String text(PromotionDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
