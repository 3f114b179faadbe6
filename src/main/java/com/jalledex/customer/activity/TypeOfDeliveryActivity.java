/*
 * Shows a swipeable pager of delivery vehicles loaded from a rate-list service, with a list of
 * rates for the vehicle on the current page, and opens the map screen with the chosen rate and
 * that vehicle's limits. onCreate sets up two adapters over an empty vehicle list and then starts
 * an asynchronous request. The request's callback fills the pager, jumps to page 1 and shows that
 * vehicle's distance and weight limits. Page changes and the arrow buttons keep the arrow
 * visibility, the rate list and the limit labels in step. Only page 1 shows rates and the Next
 * button.
 */
package com.jalledex.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.adapter.RateListAdapter;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.model.rateListDto.RateListAllRes;
import com.jalledex.customer.model.rateListDto.VehicleData;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TypeOfDeliveryActivity extends BaseMarketPlaceFcmActivity {
    @BindView(R.id.iv_left_btn)
    ImageView ivLeftBtn;
    @BindView(R.id.iv_right_btn)
    ImageView ivRightBtn;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.view_pager_wheecle)
    ViewPager viewPagerWheecle;
    @BindView(R.id.tv_nor_response)
    TextView tvNorResponse;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    RateListAdapter rateListAdapter;
    VehicleAdapter vehicleAdapter;
    /**
     * maxDistance and maxWeight stay empty strings until page 1's vehicle is shown. Next passes
     * them to the map screen unchanged.
     */
    String maxDistance = "";
    String maxWeight = "";


    @BindView(R.id.tv_max_weight)
    TextView tvMaxWeight;
    @BindView(R.id.tv_max_distance)
    TextView tvMaxDistance;
    @BindView(R.id.tv_coming_soon)
    TextView tvComingSoon;


    SharedPref sharedPref;
    /**
     * Starts as the empty list given to the pager adapter and is replaced by the response list.
     * After a successful load, the activity and the adapter hold the same list object.
     */
    ArrayList<VehicleData> vehicleDataList;

    @BindView(R.id.toolbar_title_tv)
    ShapTextView toolbarTitleTv;
    @BindView(R.id.back_btn_iv)
    ImageView backBtnIv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_of_delivery);
        ButterKnife.bind(this);

        toolbarTitleTv.setText("Type of Delivery");

        sharedPref = new SharedPref();

        // Both adapters must exist before the request starts, because the callback writes to them.
        // The empty list also means the size checks in the page listener and in manageLeftRightBtn
        // see an empty list, not null, before the response arrives.
        setVehicleAdapter();
        setRateListAdapter();
        callTypeOfDeliveryApi();

        viewPagerWheecle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the vehicle at position 1 is selectable; other pages show "Coming Soon"
                if (position == 1) {
                    tvNext.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.VISIBLE);
                    tvComingSoon.setVisibility(View.GONE);
                    // Page 1 exists only when the pager has at least two vehicles, so
                    // get(position) is within range whenever this guard passes.
                    if (vehicleDataList.size() > 0) {
                        rateListAdapter.setRateListData(vehicleDataList.get(position).getRateList());
                        maxDistance = vehicleDataList.get(position).getMaximumTripDistance();
                        maxWeight = vehicleDataList.get(position).getMaxLoad();
                        tvMaxDistance.setText("Max Distance : " + vehicleDataList.get(position).getMaximumTripDistance() + "km");
                        tvMaxWeight.setText("Max Weight : " + vehicleDataList.get(position).getMaxLoad() + "kg");
                        manageLeftRightBtn();
                    }
                } else {
                    // Every page other than 1 hides the rates and Next, so the user can only go on
                    // with the rates of the vehicle at index 1.
                    rvList.setVisibility(View.GONE);
                    tvComingSoon.setVisibility(View.VISIBLE);
                    tvComingSoon.setText("Coming Soon..");
                    tvNext.setVisibility(View.GONE);
                    manageLeftRightBtn();

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    void setVehicleAdapter() {
        vehicleDataList = new ArrayList<>();
        vehicleAdapter = new VehicleAdapter(this, vehicleDataList);
        // The indicator observes the adapter, so its dots are redrawn when setVehicleList calls
        // notifyDataSetChanged. It starts with no dots because the list is empty.
        vehicleAdapter.registerDataSetObserver(indicator.getDataSetObserver());
        viewPagerWheecle.setAdapter(vehicleAdapter);
        indicator.setViewPager(viewPagerWheecle);
    }

    void setRateListAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rateListAdapter = new RateListAdapter(this);
        rvList.setAdapter(rateListAdapter);
    }

    @OnClick({R.id.iv_left_btn, R.id.iv_right_btn, R.id.back_btn_iv, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_btn:
                // ViewPager clamps the target page, so tapping left on page 0 stays on page 0. The
                // current item is already updated when manageLeftRightBtn reads it.
                viewPagerWheecle.setCurrentItem(viewPagerWheecle.getCurrentItem() - 1);
                manageLeftRightBtn();
                break;
            case R.id.iv_right_btn:
                viewPagerWheecle.setCurrentItem(viewPagerWheecle.getCurrentItem() + 1);
                manageLeftRightBtn();
                break;
            case R.id.back_btn_iv:

                // When the user came from the more-detail flow, the landing page is started before
                // this screen finishes, instead of only returning to the previous screen.
                // onBackPressed makes the same choice.
                if (sharedPref.isFromMoreDetail()) {
                    Log.e("OrderTracking", "isFromMoreDetail");
                    Intent intent1 = new Intent(TypeOfDeliveryActivity.this, LandingPageActivity.class);
                    startActivity(intent1);
                    finish();
                } else {
                    finish();
                }
                break;

            case R.id.tv_next:
                // Only the first selected rate is sent, cast to Serializable for the extra. A null
                // selection does nothing, while an empty selection shows a toast.
                if (rateListAdapter.getSelectedRateList() != null) {
                    if (rateListAdapter.getSelectedRateList().size() > 0) {
                        Intent intent = new Intent(this, MapActivity.class);
                        intent.putExtra("rate_list", (Serializable) rateListAdapter.getSelectedRateList().get(0));
                        intent.putExtra("maxDistance", maxDistance);
                        intent.putExtra("maxWeight", maxWeight);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "Please select any service.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Sets arrow visibility from the current page. With three vehicles, page 0 shows only the
     * right arrow, page 1 shows both and page 2 shows only the left. The page-0 check runs first,
     * so with a single vehicle the right arrow is shown.
     */
    void manageLeftRightBtn() {
        if (viewPagerWheecle.getCurrentItem() == 0) {
            ivLeftBtn.setVisibility(View.GONE);
            ivRightBtn.setVisibility(View.VISIBLE);
        } else {
            if ((viewPagerWheecle.getCurrentItem() + 1) == vehicleDataList.size()) {
                ivLeftBtn.setVisibility(View.VISIBLE);
                ivRightBtn.setVisibility(View.GONE);
            } else {
                ivLeftBtn.setVisibility(View.VISIBLE);
                ivRightBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    void callTypeOfDeliveryApi() {
        // The call runs asynchronously, and Retrofit on Android delivers callbacks on the main
        // thread, so the callback can update views directly.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<RateListAllRes> call = apiInterface.getRateList();
        call.enqueue(new Callback<RateListAllRes>() {
            @Override
            public void onResponse(Call<RateListAllRes> call, Response<RateListAllRes> response) {
                // An unsuccessful HTTP status changes no views, so the layout keeps its initial
                // state.
                if (response.isSuccessful()) {
                    RateListAllRes rateListAllRes = response.body();
                    if (rateListAllRes.getStatus()) {
                        vehicleDataList = rateListAllRes.getVehicleDataList();

                        if (vehicleDataList.size() > 0) {
                            tvNorResponse.setVisibility(View.GONE);
                            rvList.setVisibility(View.VISIBLE);
                            tvNext.setVisibility(View.VISIBLE);
                            // Swaps in the response list and notifies both the pager and its
                            // indicator before the page changes.
                            vehicleAdapter.setVehicleList(vehicleDataList);
                            rateListAdapter.setRateListData(vehicleDataList.get(0).getRateList());
                            // With two or more vehicles, this moves from page 0 to page 1 and
                            // fires onPageSelected(1), which replaces the rates loaded just above
                            // with vehicle 1's rates. With one vehicle, the pager clamps to page
                            // 0, no selection event fires, and vehicle 0's rates stay shown.
                            viewPagerWheecle.setCurrentItem(1);
                            // Index 1 is read only when there are at least two vehicles.
                            if (vehicleDataList.size() > 1) {
                                maxDistance = vehicleDataList.get(1).getMaximumTripDistance();
                                maxWeight = vehicleDataList.get(1).getMaxLoad();
                                tvMaxDistance.setText("Max Distance : " + vehicleDataList.get(1).getMaximumTripDistance() + "km");
                                tvMaxWeight.setText("Max Weight : " + vehicleDataList.get(1).getMaxLoad() + "kg");
                            }
                            manageLeftRightBtn();

                        } else {
                            // An empty vehicle list and a false status are handled the same way:
                            // the server's message replaces the rate list, and Next is hidden.
                            tvNext.setVisibility(View.GONE);
                            tvNorResponse.setVisibility(View.VISIBLE);
                            tvNorResponse.setText(rateListAllRes.getMessage());
                            rvList.setVisibility(View.GONE);
                        }

                    } else {
                        tvNext.setVisibility(View.GONE);
                        tvNorResponse.setVisibility(View.VISIBLE);
                        tvNorResponse.setText(rateListAllRes.getMessage());
                        rvList.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<RateListAllRes> call, Throwable t) {
                // Any transport failure is reported as a missing connection, whatever the
                // throwable is.
                tvNorResponse.setText("No internet connection");
                tvNorResponse.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Pager adapter that renders one vehicle image per page. It keeps its own reference to the
     * list, which setVehicleList replaces.
     */
    class VehicleAdapter extends PagerAdapter {

        Context mContext;
        ArrayList<VehicleData> vehicleDataList;

        public VehicleAdapter(Context context, ArrayList<VehicleData> list) {
            mContext = context;
            vehicleDataList = list;
        }

        public void setVehicleList(ArrayList<VehicleData> list) {
            vehicleDataList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return vehicleDataList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the inflated view itself as the page key, so a view belongs
            // to a page exactly when it equals that key.
            return view.equals(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_wheecle_image_adapter, container, false);
            ImageView imageView = view.findViewById(R.id.imageView);
            // The vehicle type id string is parsed as an int. Ids 1 to 6 each load a bundled
            // drawable, and any other value leaves the image empty.
            switch (Integer.parseInt(vehicleDataList.get(position).getVehicleTypeId())) {
                case 1:
                    Picasso.get().load(R.drawable.ic_cycle).into(imageView);
                    break;
                case 2:
                    Picasso.get().load(R.drawable.ic_scooter).into(imageView);
                    break;
                case 3:
                    Picasso.get().load(R.drawable.ic_auto).into(imageView);
                    break;
                case 4:
                    Picasso.get().load(R.drawable.ic_car).into(imageView);
                    break;
                case 5:
                    Picasso.get().load(R.drawable.ic_truck).into(imageView);
                    break;
                case 6:
                    Picasso.get().load(R.drawable.ic_roller).into(imageView);
                    break;
            }

            // The page view is added at index 0. destroyItem removes the same view object when the
            // pager discards the page.
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so whether and how this screen closes is decided only here,
        // matching the toolbar back button.
        if (sharedPref.isFromMoreDetail()) {
            Log.e("OrderTracking", "isFromMoreDetail");
            Intent intent1 = new Intent(TypeOfDeliveryActivity.this, LandingPageActivity.class);
            startActivity(intent1);
            finish();
        } else {
            finish();
        }

    }


}
