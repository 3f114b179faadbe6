/*
 * Supplies the four walkthrough pages to a ViewPager through a FragmentPagerAdapter, creating a
 * new fragmentA, fragmentB, fragmentC or fragmentD for positions 0 to 3.
 */
package com.jalledex.customer.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalledex.customer.screen.walkthrough.fragmentA;
import com.jalledex.customer.screen.walkthrough.fragmentB;
import com.jalledex.customer.screen.walkthrough.fragmentC;
import com.jalledex.customer.screen.walkthrough.fragmentD;

public class WalkThroughAdapter extends FragmentPagerAdapter {

    public WalkThroughAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions are matched one by one; the pager asks only for positions below getCount, so
        // with a count of 4 each request hits exactly one branch.
        Fragment fragment = null;
        if (position == 0)
            fragment = new fragmentA();
        if (position == 1)
            fragment = new fragmentB();
        if (position == 2)
            fragment = new fragmentC();
        if (position == 3)
            fragment = new fragmentD();

        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
