/*
 * Shows the ShapCoins FAQ entries in an expandable list whose data is fetched from the server.
 * onCreate binds the views, init then sets the title, helpers and back button, and
 * callShapFaqListApi then enqueues the request. The list adapter is installed only when a
 * successful response arrives, so the list is empty until then. An expand listener uses the
 * lastExpandedPosition field to keep at most one group open.
 */
package com.jalledex.customer.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalledex.customer.R;
import com.jalledex.customer.base.BaseActivity;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.newDeliveryFLow.adapter.shapCoinsFaqAdapter.ShapCoinsFaqAdapter;
import com.jalledex.customer.newDeliveryFLow.model.shapFaqs.ShapCoinFaqInitRes;
import com.jalledex.customer.newDeliveryFLow.model.shapFaqs.ShapCoinsRes;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.jalledex.customer.view.ShapTextViewBold;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShapCoinsFaqActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    ShapTextViewBold tvToolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.elv_faqList)
    ExpandableListView elvFaqList;

    Context mContext;
    WhiteProgressDialog progressDialog;
    SharedPref sharedPref;
    List<ShapCoinsRes> faqList;
    ShapCoinsFaqAdapter shapCoinsFaqAdapter;
    /**
     * Group index of the currently open FAQ entry, or -1 before any group has been opened.
     */
    private int lastExpandedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shap_coins_faq);
        // Binding has to come before init, because init writes to the bound views.
        ButterKnife.bind(this);
        init();
        callShapFaqListApi();
    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText("ShapCoins Faqs");
        sharedPref = new SharedPref();
        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.setCanceledOnTouchOutside(false);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void callShapFaqListApi() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ShapCoinFaqInitRes> call = apiService.callShapCoinsFaqs();
        // enqueue returns at once; the result arrives later in onResponse or onFailure.
        call.enqueue(new Callback<ShapCoinFaqInitRes>() {
            @Override
            public void onResponse(Call<ShapCoinFaqInitRes> call, Response<ShapCoinFaqInitRes> response) {
                // Only a successful (2xx) reply replaces the list and the adapter; other status
                // codes are logged and leave the list as it was.
                if (response.isSuccessful()) {
                    faqList = response.body().getResponse();
                    shapCoinsFaqAdapter = new ShapCoinsFaqAdapter(mContext, faqList);
                    elvFaqList.setAdapter(shapCoinsFaqAdapter);
                    // Keep only one group expanded at a time
                    elvFaqList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                        @Override
                        public void onGroupExpand(int groupPosition) {
                            // Example: with group 2 open, expanding group 5 collapses 2 and
                            // records 5. Expanding the group that is already recorded collapses
                            // nothing.
                            if (lastExpandedPosition != -1
                                    && groupPosition != lastExpandedPosition) {
                                elvFaqList.collapseGroup(lastExpandedPosition);
                            }
                            // Recorded on the first expansion as well, when the -1 sentinel skips
                            // the collapse.
                            lastExpandedPosition = groupPosition;
                        }
                    });
                } else {
                    Log.d("ShapCoinFaqListApi", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<ShapCoinFaqInitRes> call, Throwable t) {
                // Network and parsing failures are only logged; nothing is retried and nothing is
                // shown to the user.
                Log.e("ShapCoinFaqListApi", ": onFailure " + t.getMessage(), t);

            }
        });
    }
}
