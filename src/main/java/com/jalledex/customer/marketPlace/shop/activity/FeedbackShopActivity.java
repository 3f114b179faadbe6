/*
 * Collects a star rating and optional text review for a shop and for its driver, then posts both
 * in one request and lets the user close the screen on success. onCreate binds the views, reads
 * the shop id and name from the launching intent, and attaches listeners that copy each rating and
 * review into fields as the user edits. A tap on the submit text or its container calls
 * addFeedbackList, which wraps those fields into one-element shop and driver lists and hands them
 * to callApiToSubmitReview. The reply arrives asynchronously, and only a true status offers the
 * dialog whose OK button finishes the activity.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.request_add_feedback.DriverFeedback;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.request_add_feedback.Feedback;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.request_add_feedback.SubmitFeedbackRequest;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Product;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.response_submit_feedback.ResponseSubmitFeedback;
import com.jalledex.customer.marketPlace.eat.realm_database.RealmController;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackShopActivity extends BaseMarketPlaceFcmActivity {

    String text = "Feedback";
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rb_shop)
    RatingBar rbShop;
    @BindView(R.id.rb_driver)
    RatingBar rbDriver;
    @BindView(R.id.et_review)
    EditText etReview;
    @BindView(R.id.et_review_driver)
    EditText etDriverReview;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    /**
     * Stay null until the matching rating bar fires its listener; an untouched bar is sent as the
     * text "null", because String.valueOf turns a null Float into that string.
     */
    Float ratingValue = null;
    Float ratingValueDriver = null;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.tv_review_driver)
    TextView tvReviewDriver;
    /**
     * Hold the latest text of the two review boxes, refreshed on every keystroke; each stays null
     * if its box is never edited.
     */
    String userReviews = null;
    String userReviewsForDriver = null;
    /**
     * restaurantId and restaurantName come from the launching intent and can be overwritten by
     * showRestaurantDetails.
     */
    String restaurantId,restaurantName,driverId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_smiley)
    ImageView ivSmilyDriver;
    SharedPref sharedPref;
    Context context;
    /**
     * Rebuilt on each submit, so repeated taps never add entries to an earlier list.
     */
    List<Feedback> feedbackList;
    List<DriverFeedback> driverfeedbackList;
    private WhiteProgressDialog progressDialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_shop);
        ButterKnife.bind(this);
        ButterKnife.bind(this);
        sharedPref = new SharedPref();
        context = this;
        ivBack.setVisibility(View.GONE);
        // The replace turns "Feedback" into "Feed<font color='#000000'>back</font>", and
        // Html.fromHtml renders the last four letters in black.
        String htmlString = text.replace("back", "<font color='#000000'>back</font>");
        tvTitle.setText(Html.fromHtml(htmlString));
        // Created once here and reused by callApiToSubmitReview, so onCreate must run before any
        // submit.
        progressDialog = new WhiteProgressDialog(context,0);
        restaurantId = getIntent().getStringExtra("shop_id");
        restaurantName = getIntent().getStringExtra("shop_name");
        driverId = getIntent().getStringExtra("driver_id");
        // With no "shop_name" extra, getStringExtra gives null and the label reads "Rate Vendor :
        // null".
        tvShopName.setText("Rate Vendor : " + restaurantName);

        etReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reads the whole field rather than the changed range, so userReviews always
                // mirrors the current contents of the box.
                userReviews = etReview.getText().toString();
                Log.e("text", "text changed" + userReviews);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rbShop.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Stored before the range checks, so the submitted value is the raw rating even
                // when no band below matches.
                ratingValue = rating;
                Log.e("rating", "ratings" + rating);
                // Bands are [0,2) Bad, [2,3) Normal, [3,4] Good and (4,5] Excellent; for example
                // 4.0 shows Good and 4.5 shows Excellent. A value outside 0 to 5 matches no branch
                // and leaves the label and emoji unchanged.
                if (rating >= 0 && rating < 2) {
                    tvReview.setText("Bad!");
                    ivLike.setImageResource(R.drawable.ic_emoji_bad_select);


                } else if (rating >= 2 && rating < 3) {
                    tvReview.setText("Normal!");
                    ivLike.setImageResource(R.drawable.ic_emoji_normal_select);

                } else if (rating >= 3 && rating <= 4) {
                    ivLike.setImageResource(R.drawable.ic_emoji_good_select);
                    tvReview.setText("Good!");

                } else if (rating > 4 && rating <= 5) {
                    tvReview.setText("Excellent!");
                    ivLike.setImageResource(R.drawable.ic_emoji_excellent_select);

                }
            }

        });
        rbDriver.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ratingValueDriver = rating;
                Log.e("rating", "ratings" + rating);
                // Same bands as the shop bar, applied to the driver label and emoji.
                if (rating >= 0 && rating < 2) {
                    tvReviewDriver.setText("Bad!");
                    ivSmilyDriver.setImageResource(R.drawable.ic_emoji_bad_select);


                } else if (rating >= 2 && rating < 3) {
                    tvReviewDriver.setText("Normal!");
                    ivSmilyDriver.setImageResource(R.drawable.ic_emoji_normal_select);

                } else if (rating >= 3 && rating <= 4) {
                    ivSmilyDriver.setImageResource(R.drawable.ic_emoji_good_select);
                    tvReviewDriver.setText("Good!");

                } else if (rating > 4 && rating <= 5) {
                    tvReviewDriver.setText("Excellent!");
                    ivSmilyDriver.setImageResource(R.drawable.ic_emoji_excellent_select);

                }
            }

        });
        etDriverReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Same whole-field copy as the shop review, kept in userReviewsForDriver.
                userReviewsForDriver = etDriverReview.getText().toString();
                Log.e("text", "text changed" + userReviewsForDriver);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Loops over the order products stored through RealmController and keeps only the last one's
     * shop id and name, overwriting the intent values and the label; an empty list changes
     * nothing.
     */
    public void showRestaurantDetails() {
        ArrayList<Product> list_product = RealmController.getInstance().getOrderListRealm();
        for (int i = 0; i < list_product.size(); i++) {
            restaurantId = list_product.get(i).getRestaurantId();
            restaurantName = list_product.get(i).getRestaurantName();
            tvShopName.setText("" + restaurantName);
        }
    }

    /**
     * Snapshots the current fields into one Feedback and one DriverFeedback; nothing is validated
     * here, so unset ratings go out as "null" and unset reviews as null.
     */
    public void addFeedbackList() {
        Feedback feedback = new Feedback();
        feedbackList = new ArrayList<>();
        feedback.setRatings(String.valueOf(ratingValue));
        feedback.setShopId(restaurantId);

        feedback.setReview(userReviews);
        feedbackList.add(feedback);

        DriverFeedback driverFeedback = new DriverFeedback();
        driverfeedbackList = new ArrayList<>();
        driverFeedback.setRating(String.valueOf(ratingValueDriver));
        driverFeedback.setReview(userReviewsForDriver);
        // The driver id sent comes from a fresh SharedPref, not from the driver_id intent extra.
        driverFeedback.setDriverId(new SharedPref().getDriverId());

        driverfeedbackList.add(driverFeedback);

        callApiToSubmitReview(feedbackList, driverfeedbackList);
    }

    /**
     * Builds the request with the stored user id and both lists, then sends it with Retrofit's
     * enqueue; the callbacks run after this method has returned.
     */
    public void callApiToSubmitReview(List<Feedback> feedbackList, List<DriverFeedback> driverfeedbackList) {
        // Dismissed in onResponse and onFailure.
        progressDialog.show();
        SubmitFeedbackRequest request = new SubmitFeedbackRequest();
        request.setUserId(sharedPref.getUserId());
        request.setFeedback(feedbackList);
        request.setDriverFeedback(driverfeedbackList);
        Call<ResponseSubmitFeedback> responseSubmitFeedbackCall = ApiClient.getClient().create(ApiInterface.class).getSubmitFeedbackResponse(request);
        responseSubmitFeedbackCall.enqueue(new Callback<ResponseSubmitFeedback>() {
            @Override
            public void onResponse(Call<ResponseSubmitFeedback> call, Response<ResponseSubmitFeedback> response) {
                progressDialog.dismiss();
                // A null body, as with an error HTTP status, shows the HTTP status message and
                // keeps the activity open.
                if (response.body() == null) {
                    DialogUtils.showOkDialogWithDismiss(context, response.message());
                } else if (response.body().getStatus()) {
                        // Only a true status offers the dialog whose OK closes the activity; a
                        // false status shows the server's message and leaves the form for another
                        // try.
                        String msg = response.body().getMessage();
                    DialogUtils.showOkWithoutDismissDialog(context, msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                } else {
                    DialogUtils.showOkDialogWithDismiss(context, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseSubmitFeedback> call, Throwable t) {
                progressDialog.dismiss();
                // On a network or parsing failure the form keeps its values, so the user can
                // resubmit as is.
                DialogUtils.showOkDialogWithDismiss(context, "Something went wrong, please try again.");
            }
        });
    }

    @OnClick({R.id.tv_submit, R.id.rl_submit})
    public void onViewClicked(View view) {
        // Both ids lead to the same submit, so a tap on the text or on its surrounding layout
        // sends the form.
        switch (view.getId()) {
            case R.id.tv_submit:
                addFeedbackList();
                break;
            case R.id.rl_submit:
                addFeedbackList();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
