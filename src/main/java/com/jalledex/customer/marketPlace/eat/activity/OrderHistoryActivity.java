/*
 * Hosts five order-list fragments in a tabbed pager and decides where back leads. onCreate reads
 * both intent flags, builds the pager and tabs, and may jump to the third-party tab. onBackPressed
 * combines the flag kept in fromOrder with isTaskRoot. The adapter's title array sets the tab
 * count, and getItem's cases must stay in step with it.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.errand.fragment.ErrandOrderListFragment;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.marketPlace.eat.fragment.DeliveryOrderListFragment;
import com.jalledex.customer.marketPlace.eat.fragment.EatOrderListFragment;
import com.jalledex.customer.marketPlace.eat.fragment.ShopOrderListFragment;
import com.jalledex.customer.marketPlace.eat.fragment.ThirdPartyOrderListFragment;

/**
 * The order history: one tab each for deliveries, food orders, shop orders, parcels sent to the
 * user by others and errands. "IsfromDeepLink" (a receiver's link) opens the third-party tab; with
 * "order_history" (back from a just-placed order) or as the first screen of its task, back goes
 * to the landing page.
 */
public class OrderHistoryActivity extends BaseMarketPlaceFcmActivity {

    public static String TAG = OrderHistoryActivity.class.getSimpleName();
    /**
     * Index of "Third Party" in tabTitles; it is used both for the deep-link jump and in getItem,
     * so it must move with the array.
     */
    private static final int THIRD_PARTY_TAB = 3;
    String text = "My Orders";
    boolean fromOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        fromOrder = getIntent().getBooleanExtra("order_history", false);
        ((TextView) findViewById(R.id.tv_title)).setText(Html.fromHtml(text.replace("Orders", "<font color='#000000'>Orders</font>")));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ViewPager vpOrderHistory = findViewById(R.id.vp_order_history);
        TabLayout tlOrderHistory = findViewById(R.id.tl_order_history);
        vpOrderHistory.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        // Keeps up to three pages on each side alive. From the middle tab, index 2, all five stay
        // loaded, while from tab 0 the Errand page at index 4 may be torn down.
        vpOrderHistory.setOffscreenPageLimit(3);
        tlOrderHistory.setupWithViewPager(vpOrderHistory);
        // Runs after setupWithViewPager, so the tab strip follows the jump to index 3.
        if (getIntent().getBooleanExtra("IsfromDeepLink", false)) {
            vpOrderHistory.setCurrentItem(THIRD_PARTY_TAB);
        }
    }

    @Override
    public void onBackPressed() {
        // The landing page is started before super finishes this activity. Back from a screen
        // opened by an order flow, or opened as the first activity of its task, then ends on the
        // landing page instead of closing the task.
        if (fromOrder || isTaskRoot()) {
            startActivity(new Intent(this, LandingPageActivity.class));
        }
        super.onBackPressed();
    }

    public class OrderPagerAdapter extends FragmentPagerAdapter {
        private String tabTitles[] = new String[]{"Delivery", "Eat", "Shop", "Third Party", "Errand"};

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new DeliveryOrderListFragment();
                case 1:
                    return new EatOrderListFragment();
                case 2:
                    return new ShopOrderListFragment();
                case THIRD_PARTY_TAB:
                    return new ThirdPartyOrderListFragment();
                // Position 4, and any other index not matched above, yields the errand list; a
                // title added to tabTitles without its own case would also show errands.
                default:
                    return new ErrandOrderListFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
