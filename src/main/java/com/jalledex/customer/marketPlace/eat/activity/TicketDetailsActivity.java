/*
 * Shows one support ticket: reads its id from the launching intent, posts a detail request with
 * the stored user id, and fills in the subject, issue type, industry, order or trip id, chat
 * count, description and image strip from the reply. onCreate binds the views and creates the
 * progress dialog before calling getTicketDetail, which needs both. The reply is handled in a
 * Retrofit callback, where two helper methods turn numeric codes into labels. Tapping the chat row
 * opens the discussion screen for the same ticket id, and back finishes the screen.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.adapter.TicketDetailImagesAdapter;
import com.jalledex.customer.marketPlace.shop.activity.DiscussionSupportActivity;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.rquestTicketDetail.RequestTicketDetail;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketDetail.ResponseDetail;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketDetail.ResponseTicketDetail;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketDetailsActivity extends BaseMarketPlaceFcmActivity {

    Context mContext;
    SharedPref sharedPref;
    @BindView(R.id.tv_ticket_id)
    TextView tvTicketId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_issue_type_name)
    TextView tvIssueTypeName;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.tv_trip_id)
    TextView tvTripId;
    @BindView(R.id.tv_trip)
    TextView tvTrip;
    @BindView(R.id.rv_ticket_img)
    RecyclerView rvTicketImage;
    @BindView(R.id.tv_description_detail)
    TextView tvDescriptionDetail;
    @BindView(R.id.vp_ticket_images)
    ViewPager vpTicketImages;
    @BindView(R.id.rl_vp)
    RelativeLayout rlVp;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.tv_indus_name)
    TextView tvIndustryType;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    /**
     * Number of discussions in the latest successful reply, shown as CHAT(n); it starts at 0.
     */
    int chatCount;
    /**
     * Ticket id from the intent extra ticket_id; if the extra is absent it is null, and the id
     * label then shows the text null.
     */
    String ticketID;
    private WhiteProgressDialog progressDialog;
    TicketDetailImagesAdapter ticketDetailImageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_details);
        // Binding must come before any use of the view fields below, since they are null until
        // this call.
        ButterKnife.bind(this);
        sharedPref = new SharedPref();
        mContext = this;
        Intent intent = getIntent();
        ticketID = intent.getStringExtra("ticket_id");
        tvTicketId.setText(ticketID + "");
        // Created here because getTicketDetail, called at the end of onCreate, shows it straight
        // away.
        progressDialog = new WhiteProgressDialog(mContext, 0);
        rvTicketImage.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Replaces the linear manager set on the previous line; one span laid out horizontally
        // gives a single scrolling row of ticket images.
        rvTicketImage.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        // All three callbacks are empty, so page changes have no effect.
        vpTicketImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getTicketDetail();
    }

    /**
     * Both ids arrive in this one method; the switch chooses the action by view id.
     */
    @OnClick({R.id.iv_back,R.id.rl_chat})
    public void onViewClicked(View view) {
        Intent intent=null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
                case R.id.rl_chat:
                        intent = new Intent(TicketDetailsActivity.this,
                                DiscussionSupportActivity.class);
                        // Passes the same ticket id on, so the discussion screen opens this
                        // ticket.
                        intent.putExtra("ticket_id", ticketID);
                        startActivity(intent);

                    break;


        }
    }

    /**
     * Shows the dialog, then sends the request asynchronously; both the reply path and the failure
     * path dismiss it first.
     */
    public void getTicketDetail() {
        progressDialog.show();
        RequestTicketDetail requestTicketDetail = new RequestTicketDetail();
        requestTicketDetail.setTicketId(ticketID);
        requestTicketDetail.setUserId(sharedPref.getUserId());
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseTicketDetail> call = apiInterface.getTicketDetail(requestTicketDetail);
        call.enqueue(new Callback<ResponseTicketDetail>() {
            @Override
            public void onResponse(Call<ResponseTicketDetail> call, Response<ResponseTicketDetail> response) {
                progressDialog.dismiss();
                // A missing body or a missing detail object ends handling here with a toast,
                // before any detail field is read.
                if (response.body() == null || response.body().getResponse() == null) {
                    Toast.makeText(mContext, "Unable to load ticket details", Toast.LENGTH_SHORT).show();
                    return;
                }

                ResponseDetail responseDetail = response.body().getResponse();
                Log.e("menuListResponses", "" + responseDetail);
                // When status is false the labels, chat count and ids are skipped, but the
                // description and images below are still loaded.
                if (response.body().getStatus()) {
                    // Each pass sets chatCount to the list size, so after the loop it equals the
                    // number of discussions: three discussions give CHAT(3). An empty list leaves
                    // the earlier value.
                    for (int i = 0; i < response.body().getResponse().getDiscussions().size(); i++) {
                        chatCount = response.body().getResponse().getDiscussions().size();
                        Log.e("count", chatCount + "====");


                    }
                    tvChat.setText("CHAT(" + chatCount + ")");
                    tvSubjectName.setText(responseDetail.getSubject());
                    getIssueTypeStatus(responseDetail);
                    getIndustryType(responseDetail);
                        if (responseDetail.getOrderId() != null) {
                            tvTripId.setText(responseDetail.getOrderId() + "");
                        }
                        // The journey id is written after the order id, so when both are present
                        // the journey id is the one shown.
                        if (responseDetail.getJourneyId() != null) {
                            tvTripId.setText(responseDetail.getJourneyId() + "");
                        }


                }
                // This runs whatever the status is. It takes the first discussion's message as the
                // description, when the response holds at least one discussion.
                if (responseDetail.getDiscussions() != null && responseDetail.getDiscussions().size() > 0) {
                    tvDescriptionDetail.setText(responseDetail.getDiscussions().get(0).getMessage());
                }
                // Both branches hide the pager block; images, when there are any, go to the
                // horizontal list instead.
                if (responseDetail.getTicketImages() != null && responseDetail.getTicketImages().size() != 0) {
                    rlVp.setVisibility(View.GONE);
                    ticketDetailImageAdapter = new TicketDetailImagesAdapter(mContext, responseDetail.getTicketImages());
                    rvTicketImage.setAdapter(ticketDetailImageAdapter);
                } else {
                    rlVp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseTicketDetail> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "Unable to load ticket details", Toast.LENGTH_SHORT).show();
            }
        });
    }




    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Parses the issue type id as an int, so a non-numeric value throws NumberFormatException;
     * codes other than 1 to 4 leave the label as it was.
     */
    public void getIssueTypeStatus(ResponseDetail responseDetail) {
        int order = Integer.parseInt(responseDetail.getIssueTypeId());
        switch (order) {
            case 1:
                tvIssueTypeName.setText("Recovery");
                break;
            case 2:
                tvIssueTypeName.setText("Payment");
                break;
            case 3:
                tvIssueTypeName.setText("Order");
                break;
            case 4:
                tvIssueTypeName.setText("Refund");
                break;

        }
    }

    /**
     * Sets the industry label and the caption above the id: codes 1 and 2 are order-based, 4 is
     * trip-based, and 3 or any other code changes neither view. Parsing follows the same number
     * rule as the issue type.
     */
    public void getIndustryType(ResponseDetail responseDetail) {
        int order = Integer.parseInt(responseDetail.getIndustryType());
        switch (order) {
            case 1:
                tvIndustryType.setText("Shop");
                tvTrip.setText("Order Id");
                break;
            case 2:
                tvIndustryType.setText("Eat");
                tvTrip.setText("Order Id");
                break;
            case 3:

                break;
            case 4:
                tvIndustryType.setText("Delivery");
                tvTrip.setText("Trip Id");
                break;
        }
    }
}
