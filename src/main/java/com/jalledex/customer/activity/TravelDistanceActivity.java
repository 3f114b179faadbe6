/*
 * Shows a trip's estimated and travelled distance and fare, together with a tabbed pager that
 * holds the estimate map fragment. All the data comes from the launching Intent. init reads the
 * pickup point, up to four drop-off coordinates, the distance and fare strings and a LocationDto
 * list, and fills the text views. It then hands the coordinates to both fragments through setData
 * and attaches the pager adapter and the tab strip. The pager adapter is an inner class that reads
 * the activity's fragment fields, so those fields must be settled before setAdapter.
 */
package com.jalledex.customer.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.jalledex.customer.R;
import com.jalledex.customer.fragment.EstimatedFragment;
import com.jalledex.customer.fragment.TravelledFragment;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.model.LocationDto;
import com.jalledex.customer.utils.PagerSlidingTabStrip;
import com.jalledex.customer.utils.ShapTextView;

import java.util.ArrayList;

public class TravelDistanceActivity extends AppCompatActivity {

    @BindView(R.id.back_btn_iv)
    ImageView backBtnIv;
    @BindView(R.id.toolbar_title_tv)
    ShapTextView toolbarTitleTv;
    @BindView(R.id.pst_travel)
    PagerSlidingTabStrip pstTravel;
    @BindView(R.id.vp_travelled)
    ViewPager vpTravelled;

    /**
     * A missing coordinate extra defaults to 0, so an unused drop-off stop becomes LatLng(0, 0)
     * rather than null.
     */
    private Double mPickupLat, mPickupLon, mDropOffLat, mDropOffLon;
    private Double mDropOffLat2, mDropOffLon2, mDropOffLat3, mDropOffLon3, mDropOffLat4, mDropOffLon4;
    @BindView(R.id.tv_estimate_distance)
    ShapTextView tvEstimateDistance;
    @BindView(R.id.tv_estimate_fare)
    ShapTextView tvEstimateFare;
    @BindView(R.id.tv_travel_distance)
    ShapTextView tvTravelDistance;
    @BindView(R.id.tv_travelled_fare)
    ShapTextView tvTravelledFare;
    @BindView(R.id.tv_travel_fare)
    ShapTextView tvTravelFare;
    private FragmentManager fragmentManager;
    /**
     * Created eagerly; init may replace it with an instance the fragment manager has restored.
     */
    EstimatedFragment estimatedFragment = new EstimatedFragment();
    TravelledFragment travelledFragment = new TravelledFragment();
    ArrayList<LocationDto> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_distance);
        ButterKnife.bind(this);
        init();
    }

    private void init(){

        toolbarTitleTv.setText("Details");
        mPickupLat = getIntent().getDoubleExtra("pickupLat", 0);
        mPickupLon = getIntent().getDoubleExtra("pickupLon", 0);
        mDropOffLat= getIntent().getDoubleExtra("dropLat", 0);
        mDropOffLon = getIntent().getDoubleExtra("dropLon", 0);
        mDropOffLat2= getIntent().getDoubleExtra("dropLat2", 0);
        mDropOffLon2 = getIntent().getDoubleExtra("dropLon2", 0);
        mDropOffLat3= getIntent().getDoubleExtra("dropLat3", 0);
        mDropOffLon3 = getIntent().getDoubleExtra("dropLon3", 0);
        mDropOffLat4= getIntent().getDoubleExtra("dropLat4", 0);
        mDropOffLon4 = getIntent().getDoubleExtra("dropLon4", 0);
        String estimatedFare = getIntent().getStringExtra("estimateFare");
        String travelFare = getIntent().getStringExtra("travelFare");
        String finalDistance = getIntent().getStringExtra("finalDistance");
        String estimateDistance =  getIntent().getStringExtra("estimatedDistance");

         tvEstimateDistance.setText(""+estimateDistance);
         tvTravelDistance.setText(""+finalDistance);

        // Fare extras are optional, but when present they must be whole-number strings, because
        // parseInt throws on anything else, such as "1500.50".
        if (estimatedFare != null){
            tvEstimateFare.setText("₦ "+Util.addCommaInValue(Integer.parseInt(estimatedFare)));
        }
        if (travelFare != null){
            tvTravelFare.setText("₦ "+Util.addCommaInValue(Integer.parseInt(travelFare)));
        }

        // May be null if the extra is absent; it is passed to travelledFragment as it is.
        arrayList = getIntent().getParcelableArrayListExtra("list");

        fragmentManager = getSupportFragmentManager();
        // After a configuration change the fragment manager already holds an EstimatedFragment,
        // and the pager shows that instance instead of calling getItem again. Reusing it ensures
        // setData reaches the fragment that is actually displayed.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored instanceof EstimatedFragment) {
                estimatedFragment = (EstimatedFragment) restored;
            }
        }

        // The estimate fragment also receives both distance strings and the estimate-distance text
        // view, along with the five points.
        estimatedFragment.setData(new LatLng( mPickupLat, mPickupLon), new LatLng(mDropOffLat, mDropOffLon)
                ,new LatLng(mDropOffLat2, mDropOffLon2), new LatLng(mDropOffLat3, mDropOffLon3),
                new LatLng(mDropOffLat4, mDropOffLon4),estimateDistance,finalDistance,tvEstimateDistance);

        travelledFragment.setData(new LatLng(mPickupLat, mPickupLon), new LatLng(mDropOffLat, mDropOffLon),arrayList);
        vpTravelled.setAdapter(new SampleFragmentPagerAdapter(fragmentManager));
        vpTravelled.setOffscreenPageLimit(1);
        pstTravel.setViewPager(vpTravelled);
      }

    /**
     * Both views reach this method through the binding class; a tap on the title is accepted and
     * ignored.
     */
    @OnClick({R.id.back_btn_iv, R.id.toolbar_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                finish();
                break;
            case R.id.toolbar_title_tv:
                break;
        }
    }

    /**
     * The length of tabTitles sets the page count, so adding a tab needs both a new title here and
     * a matching case in getItem.
     */
    public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
        private String tabTitles[] = new String[] { "Estimated" };
        private ArrayList<String> list;

        public SampleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

        }


        @Override
        public int getCount() {

            Log.v("count",""+tabTitles.length);

            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            Log.e("fragmentCalled",position+"--");

            // Returns the activity's estimatedFragment field, not a new instance; any position
            // other than 0 returns null.
            switch (position) {
                case 0:
                    return estimatedFragment;
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Log.v("tittle",""+tabTitles[position]);
            // Indexes tabTitles directly, so a position outside 0 to length minus 1 throws
            // ArrayIndexOutOfBoundsException.
            return tabTitles[position];
        }

    }

}
