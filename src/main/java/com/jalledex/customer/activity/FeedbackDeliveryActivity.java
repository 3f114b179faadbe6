/*
 * Lets a customer rate the driver of a finished trip and send that rating to the server. onCreate
 * reads the driver id, journey id and driver name from the launching intent and shows the trip and
 * driver. As the user changes the rating bar and review text, the latest values are kept in
 * fields. Tapping either submit view runs rateToCustomer, which posts those fields through
 * HttpConnector; onResponse then toasts the server message and closes the screen only when the
 * status check passes. addFeedbackList and callApiToSubmitReview form a separate Retrofit path
 * that wraps shop and driver feedback into one SubmitFeedbackRequest and closes the screen from an
 * OK dialog.
 */
package com.jalledex.customer.activity;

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

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.request_add_feedback.DriverFeedback;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.request_add_feedback.Feedback;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.request_add_feedback.SubmitFeedbackRequest;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.response_submit_feedback.ResponseSubmitFeedback;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements HttpConnector.HttpResponseListener so that rateToCustomer can register this activity
 * to receive the rating reply in onResponse.
 */
public class FeedbackDeliveryActivity extends BaseMarketPlaceFcmActivity implements HttpConnector.HttpResponseListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_driver)
    RatingBar rbDriver;
    @BindView(R.id.et_review_driver)
    EditText etDriverReview;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_review_driver)
    TextView tvReviewDriver;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_smiley)
    ImageView ivSmilyDriver;
    @BindView(R.id.tv_rate_driver)
    TextView tvRateDriver;
    @BindView(R.id.tv_trip_id)
    TextView tvTripId;
    /**
     * Base title text; onCreate colours its trailing "back" before showing it.
     */
    String text = "Feedback";
    String driverId;
    /**
     * Both start null, and userReviewsForDriver is only set once the review box text changes, so a
     * rating submitted without typing passes a null review to the request.
     */
    String userReviews = null, userReviewsForDriver = null;
    /**
     * ratingValueDriver stays 0.0 until the rating bar listener fires, and is turned into text
     * such as "3.5" when sent.
     */
    float ratingValue, ratingValueDriver;
    Context context;
    SharedPref sharedPref;
   private WhiteProgressDialog progressDialog;
    String restaurantId, restaurantName, driverName;
    String journeyId;
    /**
     * Both lists are rebuilt from scratch on each addFeedbackList call, and each holds exactly one
     * entry.
     */
    List<Feedback> feedbackList;
    List<DriverFeedback> driverfeedbackList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_delivery);
        ButterKnife.bind(this);
        sharedPref = new SharedPref();
        context = this;
        // With the back arrow hidden, leaving the screen relies on the system back press handled
        // in onBackPressed.
        ivBack.setVisibility(View.GONE);
        // "Feedback" ends with "back", so this yields "Feed<font color='#000000'>back</font>", and
        // Html.fromHtml renders the last four letters in black.
        String htmlString = text.replace("back", "<font color='#000000'>back</font>");
        tvTitle.setText(Html.fromHtml(htmlString));
        progressDialog = new WhiteProgressDialog(context, 0);
        // getStringExtra returns null for a missing extra, and string concatenation then shows
        // "null" in the labels below.
        driverId = getIntent().getStringExtra("driver_id");
        Log.d("DriverId", "Driver Id is : " +  driverId);
        journeyId = getIntent().getStringExtra(Const.JOURNEY_ID);
        driverName = getIntent().getStringExtra("driverName");
        tvTripId.setText("Trip Id : " + journeyId);
        tvRateDriver.setText("Rate Driver : " + driverName);
        rbDriver.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The value is stored before any label branch, so the value sent on submit always
                // matches the bar even when no branch below matches.
                ratingValueDriver = rating;
                Log.e("rating", "ratings" + rating);
                // Maps the rating to a label and face: below 2 is Bad, 2 up to below 3 is Normal,
                // 3 through 4 is Good, and above 4 up to 5 is Excellent. For example, 4.0 shows
                // Good while 4.5 shows Excellent; a value outside 0 to 5 matches no branch and
                // leaves the previous label.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text on every change, so the field always holds the full
                // review rather than just the edited part.
                userReviewsForDriver = etDriverReview.getText().toString();
                Log.e("text","text changed" + userReviewsForDriver);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds one shop Feedback from ratingValue, restaurantId and userReviews and one
     * DriverFeedback from the driver rating and review, then sends both lists in a single call.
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
        // The driver id here comes from a new SharedPref's stored driver id, not from the driverId
        // intent extra that rateToCustomer uses.
        driverFeedback.setDriverId(new SharedPref().getDriverId());
        driverfeedbackList.add(driverFeedback);

        callApiToSubmitReview(feedbackList, driverfeedbackList);
    }

    public void callApiToSubmitReview(List<Feedback> feedbackList, List<DriverFeedback> driverFeedbackList) {
        // The dialog is shown before the request and dismissed in both onResponse and onFailure,
        // so it closes whatever the outcome.
        progressDialog.show();
        SubmitFeedbackRequest request = new SubmitFeedbackRequest();
        request.setUserId(sharedPref.getUserId());
        request.setFeedback(feedbackList);
        request.setDriverFeedback(driverFeedbackList);
        // Builds the Retrofit service on each call; enqueue runs the request in the background and
        // delivers the callbacks below for the UI work.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseSubmitFeedback> call = apiService.getSubmitFeedbackResponse(request);
        call.enqueue(new Callback<ResponseSubmitFeedback>() {
            @Override
            public void onResponse(Call<ResponseSubmitFeedback> call, Response<ResponseSubmitFeedback> response) {
                progressDialog.dismiss();
                Log.e("response", response.body() + "==");
                // Both branches show an OK dialog whose button finishes the activity. A true
                // status shows the server's message, and any other status shows the fixed text
                // "Successfully".
                if (response.body().getStatus()) {
                    String message = response.body().getMessage();
                    DialogUtils.showOkWithoutDismissDialog(context,message, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    DialogUtils.showOkWithoutDismissDialog(context,"Successfully", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseSubmitFeedback> call, Throwable t) {
                // On failure only the dialog closes; no message is shown and the screen stays open
                // for another attempt.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The submit text and its surrounding layout both route here, and both ids lead to the same
     * rateToCustomer call.
     */
    @OnClick({R.id.rl_submit, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_submit:
                rateToCustomer();
                break;
            case R.id.tv_submit:
                rateToCustomer();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish after the default back handling so the screen closes.
        super.onBackPressed();
        finish();
    }

    /**
     * The empty body means the toShow flag is ignored by this screen.
     */
    @Override
    public void onCancel(boolean toShow) {

    }

    /**
     * Creates a new HttpConnector with its own progress dialog on each tap. It posts the
     * SharedPref user id, the intent's driver and journey ids, the driver rating as text and the
     * review to "User/Journey/ratingToDriver". The reply comes back to onResponse through the
     * listener set here.
     */
    private void rateToCustomer() {
        HttpConnector httpConnector = new HttpConnector(FeedbackDeliveryActivity.this, null, DialogUtils.createProgressDialog(this,0));
        httpConnector.setHttpResponseListener(this);
        httpConnector.executeAsyncTask("User/Journey/ratingToDriver", 21, "post", false,
                HTTPRequest.ratingToCustomer(new SharedPref().getUserId(), driverId, journeyId,
                        ratingValueDriver + "", userReviewsForDriver), null, 1, true);
    }

    /**
     * requestCode and responseCode are not checked, so every reply to this listener is handled as
     * a rating result.
     */
    @Override
    public void onResponse(final int requestCode, final int responseCode, final String response) throws JSONException {
        JsonParser parser = new JsonParser(FeedbackDeliveryActivity.this);
        try {
            // The server message is toasted in both cases, but only a passing status closes the
            // screen; a failing one keeps it open with the entered rating.
            if (parser.checkStatus(response)) {
                Util.showToast(FeedbackDeliveryActivity.this, parser.getMessage());
                finish();
            } else {
                Util.showToast(FeedbackDeliveryActivity.this, parser.getMessage());
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed lands here and shows a fixed retry message instead of
            // the server's text, and the screen stays open.
            e.printStackTrace();
            Util.showToast(FeedbackDeliveryActivity.this, "Could not submit rating, please try again.");
        }
    }
}
