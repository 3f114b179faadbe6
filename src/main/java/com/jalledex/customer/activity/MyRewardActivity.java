/*
 * Screen listing the user's rewards. onCreate binds views through ButterKnife, attaches an adapter
 * over an initially empty list, shows the progress bar and requests the rewards. The Retrofit
 * callback hides the progress bar in every outcome, then shows the list on a true status or the
 * server's message in tvError on a false one. An unsuccessful HTTP reply instead opens a dialog
 * whose button closes the screen, and a failed call shows a toast.
 */
package com.jalledex.customer.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.adapter.MyRewardAdapter;
import com.jalledex.customer.model.myRewardRes.MyRewardAllRes;
import com.jalledex.customer.model.myRewardRes.MyRewardRes;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyRewardActivity extends AppCompatActivity {


    /**
     * These fields are filled by ButterKnife.bind and stay null until it runs.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_rewards)
    RecyclerView rvRewards;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_error)
    TextView tvError;
    private SharedPref sharedPref;
    MyRewardAdapter myRewardAdapter;
    ArrayList<MyRewardRes> myRewardResList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reward);
        // Must come after setContentView so the binding can find the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
        sharedPref = new SharedPref();
        myRewardResList = new ArrayList<>();
        rvRewards.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty list and is later given the reply's list through
        // setData.
        myRewardAdapter = new MyRewardAdapter(this,myRewardResList);
        rvRewards.setAdapter(myRewardAdapter);
        progressbar.setVisibility(View.VISIBLE);
        callRewardsApi();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Sends user_id from shared preferences and a fixed user_type of "1" as a plain request map.
     */
    public void callRewardsApi(){

        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("user_id", sharedPref.getUserId());
        requestMap.put("user_type", "1");

        ApiInterface myApi = ApiClient.getClient().create(ApiInterface.class);
        Call<MyRewardAllRes> myRewardAllResCall = myApi.getMyReward(requestMap);
        myRewardAllResCall.enqueue(new Callback<MyRewardAllRes>() {
            @Override
            public void onResponse(Call<MyRewardAllRes> call, Response<MyRewardAllRes> response) {
                // Hidden before any branching so the spinner disappears whether the reply is shown
                // as a list, a message or a dialog.
                progressbar.setVisibility(View.GONE);
                if (response.isSuccessful()){
                    MyRewardAllRes myRewardAllRes = response.body();

                    if (myRewardAllRes.getStatus()){
                        // The field is reassigned to the reply's list, which is then handed to the
                        // adapter.
                        myRewardResList = myRewardAllRes.getMyRewardResList();
                        myRewardAdapter.setData(myRewardResList);

                        rvRewards.setVisibility(View.VISIBLE);
                        tvError.setVisibility(View.GONE);
                    }
                    else {
                        rvRewards.setVisibility(View.GONE);
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(myRewardAllRes.getMessage());
                    }
                }
                else {
                    // A non-2xx reply shows the HTTP status message, and confirming the dialog
                    // closes this screen.
                    DialogUtils.showOkDialog(MyRewardActivity.this, response.message(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The cast relies on the clicked button's tag holding the Dialog that
                            // contains it.
                            Dialog dialog = (Dialog) v.getTag();
                            dialog.dismiss();
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<MyRewardAllRes> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
                rvRewards.setVisibility(View.GONE);
                Toast.makeText(MyRewardActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
