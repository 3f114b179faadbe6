/*
 * Hosts the hub pickup and drop-off pin lists as two ViewPager pages controlled by a pair of radio
 * buttons. Swiping to a page updates the radio checks, and tapping a radio button selects its
 * page, so both stay in step. Pages are built once and added through the child fragment manager.
 */
package com.jalledex.customer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;

import java.util.ArrayList;
import java.util.List;

public class HubFragment extends Fragment {
    @BindView(R.id.rb_hub_pickup_pin)
    RadioButton rbHubPickupPins;
    @BindView(R.id.rb_hub_dropoff_pin)
    RadioButton rbHubDropoffPins;
    @BindView(R.id.viewpager_hub_pins)
    ViewPager mViewPager;

    Context mContext;


    public HubFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hub, container, false);
        // Must run before setupViewPager, which uses the bound pager and radio buttons.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        setupViewPager();
        return view;
    }

    /**
     * The order of addFragment fixes the page indexes, 0 for pickup and 1 for drop-off, which
     * onPageSelected and onViewClicked both hard-code.
     */
    private void setupViewPager() {
        HubFragmentPagerAdapter adapter =
                new HubFragmentPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new HubPickupPinsFragment(),
                "HubPickupPinsFragment");
        adapter.addFragment(new HubDropoffPinsFragment(), "HubDropoffPinsFragment");

        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 leave both radio buttons unchanged.
                if (position == 0) {
                    rbHubPickupPins.setChecked(true);
                    rbHubDropoffPins.setChecked(false);
                } else if (position == 1) {
                    rbHubPickupPins.setChecked(false);
                    rbHubDropoffPins.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Maps each radio button to its page index; the page change then fires onPageSelected, which
     * sets the checks to match.
     */
    @OnClick({R.id.rb_hub_pickup_pin, R.id.rb_hub_dropoff_pin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_hub_pickup_pin:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rb_hub_dropoff_pin:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Holds fragments and titles in two parallel lists filled by addFragment, so index i of each
     * refers to the same page. getItem returns the instance built in setupViewPager rather than
     * creating a new one.
     */
    public class HubFragmentPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private ArrayList<String> list;

        public HubFragmentPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Logs every time the pager asks for a page fragment.
            Log.e("fragmentCalled", position + "--");
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are the strings passed to addFragment.
            return mFragmentTitleList.get(position);
        }
    }
}
