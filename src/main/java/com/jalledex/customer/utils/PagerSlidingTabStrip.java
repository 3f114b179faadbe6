/*
 * Shows one equal-width text tab per page of a ViewPager, titled from the adapter, and draws a bar
 * under the current tab. setViewPager must be called once the pager has its adapter. It builds the
 * tabs and registers a listener that updates position and offset while pages scroll, and recolours
 * and centres a tab when its page is selected. onDraw reads that shared position and offset to
 * slide the bar from one tab toward the next.
 */
package com.jalledex.customer.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tabs for a ViewPager: one tab per page, titled with the adapter's page title. Tapping a tab
 * shows its page, and a bar under the tabs follows the page as it is swiped.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager pager;
    private int position;
    private float offset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A layout container skips onDraw unless this flag is cleared, and the bar is only drawn
        // there.
        setWillNotDraw(false);
        // 3 dp in pixels: at density 2 the bar is 6 px tall.
        indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int page, float pageOffset, int pixels) {
                position = page;
                offset = pageOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int page) {
                selectTab(page);
            }
        });
        addTabs();
    }

    private void addTabs() {
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // The tabs are read from the adapter only here. A pager without an adapter gets no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            // Width 0 with weight 1 splits the strip's width equally among the tabs.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        position = pager.getCurrentItem();
        selectTab(position);
    }

    private void selectTab(int page) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == page ? Color.BLACK : Color.GRAY);
        }
        View tab = tabs.getChildAt(page);
        if (tab != null) {
            // Scrolls so the tab sits mid-strip: with a 400 px strip and a 100 px tab whose left
            // edge is at 600, the scroll goes to 450 and the tab shows from 150 to 250.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(position);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabs.getChildAt(position + 1);
        if (next != null && offset > 0f) {
            // Each edge moves the offset's share of the way toward the next tab: tabs at 0–100 and
            // 100–200 with offset 0.5 give a bar from 50 to 150.
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
