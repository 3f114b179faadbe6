/*
 * Shows the help desk screen. onCreate finds its views by hand and wires the back and post-query
 * views to this activity's onClick. It then colors part of the title and attaches a two-page pager
 * whose page titles also label the tabs. onClick either closes the screen, or opens
 * PostQueriesActivity and closes this one.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.fragment.FAQFragment;
import com.jalledex.customer.marketPlace.eat.fragment.TicketsFragment;

/**
 * Help desk: the user's tickets and the FAQ in two tabs, and the way to raise a new query.
 */
public class TicketListActivity extends BaseMarketPlaceFcmActivity implements View.OnClickListener {

    /**
     * These views are looked up in onCreate rather than bound, so they stay null until onCreate
     * has run.
     */
    ImageView ivBack;
    TextView tvTitle;
    TextView tvPostQuery;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * onCreate replaces the word Desk in this text with a black font tag. If the text loses that
     * word, the title shows uncolored.
     */
    String text = "Help Desk";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_list);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvPostQuery = findViewById(R.id.tv_post_query);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        ivBack.setOnClickListener(this);
        tvPostQuery.setOnClickListener(this);

        String modifiedString = text.replace("Desk", "<font color='#000000'>Desk</font>");
        // Html.fromHtml turns the font tag into a colored span, so Help keeps the view's normal
        // color and Desk shows in black.
        tvTitle.setText(Html.fromHtml(modifiedString));
        viewPager.setAdapter(new TicketPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager creates one tab per page and takes each tab's text from getPageTitle,
        // so the labels come from tabTitles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        // Ids without a case here are ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_post_query:
                // After a ticket is created PostQueriesActivity opens a fresh list, so this one
                // closes instead of staying behind it with the old tickets.
                startActivity(new Intent(this, PostQueriesActivity.class));
                finish();
                break;
        }
    }

    /**
     * Position 0 is the ticket list, position 1 the FAQ.
     */
    public class TicketPagerAdapter extends FragmentPagerAdapter {
        /**
         * Its length sets the page count, so adding a tab needs a title here and a branch in
         * getItem.
         */
        private String tabTitles[] = new String[]{"TICKETS", "FAQ"};

        public TicketPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gets the FAQ page. The pager asks only for 0 and 1,
            // because getCount returns 2.
            if (position == 0) {
                return new TicketsFragment();
            }
            return new FAQFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position beyond the array throws ArrayIndexOutOfBoundsException. The pager stays
            // within getCount.
            return tabTitles[position];
        }
    }
}
