/*
 * Collects a star rating and optional text review for a vendor and for a driver, then posts both
 * in one request. onCreate reads the vendor id and name from the launching intent and installs
 * listeners that copy each rating and each review into fields as the user edits; nothing is sent
 * until a submit view is clicked. A click goes through onViewClicked to addFeedbackList, which
 * wraps the current field values into one-element lists and hands them to callApiToSubmitReview.
 * That method enqueues the network call behind a progress dialog and shows the server's reply in a
 * dialog.
 */
package com.jalledex.customer.marketPlace.eat.activity;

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

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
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

public class FeedbackEatActivity extends AppCompatActivity {

    /**
     * Title source; onCreate wraps its "back" substring in a black font tag before showing it.
     */
    String text = "Feedback";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.tv_review_driver)
    TextView tvReviewDriver;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_smiley)
    ImageView ivSmilyDriver;

    String restaurantId, restaurantName;
    String driverId;

    /**
     * Boxed so that null means the user has not touched that bar yet; addFeedbackList turns a null
     * into the text "null" through String.valueOf.
     */
    Float ratingValue = null, ratingValueDriver = null;

    /**
     * Rebuilt on every submit by addFeedbackList, so each holds exactly one entry when sent.
     */
    List<Feedback> feedbackList;
    List<DriverFeedback> driverfeedbackList;

    Context context;
    SharedPref sharedPref;

    private WhiteProgressDialog progressDialog;

    /**
     * Full current text of each review box, refreshed on every keystroke; stays null if the box is
     * never edited, and null is what gets sent then.
     */
    String userReviews = null, userReviewsForDriver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_eat);
        // Must run after setContentView so the annotated view fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        sharedPref = new SharedPref();


        this.context = this;

        ivBack.setVisibility(View.GONE);
        // Example: "Feedback" becomes "Feed<font color='#000000'>back</font>", so Html.fromHtml
        // renders the last four letters in black.
        String textTitle = text.replace("back", "<font color='#000000'>back</font>");
        tvTitle.setText(Html.fromHtml(textTitle));


        progressDialog = new WhiteProgressDialog(context, 0);


        // If an extra is absent getStringExtra returns null, and the concatenation below then
        // shows "Rate Vendor : null".
        restaurantId = getIntent().getStringExtra("shop_id");
        restaurantName = getIntent().getStringExtra("shop_name");

        driverId = getIntent().getStringExtra("driver_id");

        tvShopName.setText("Rate Vendor : " + restaurantName);

        etReview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the whole box each time rather than the changed range, so the field always
                // holds the latest full text.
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
                ratingValue = rating;
                Log.e("rating", "ratings" + rating);
                // Bands: [0,2) Bad, [2,3) Normal, [3,4] Good, (4,5] Excellent. For example 4.0
                // shows Good and 4.5 shows Excellent; a value outside 0 to 5 leaves label and
                // image unchanged.
                double ratingStarbar = rating;

                    if (ratingStarbar >= 0 && ratingStarbar < 2) {
                        tvReview.setText("Bad!");
                        ivLike.setImageResource(R.drawable.ic_emoji_bad_select);
                    } else if (ratingStarbar >= 2 && ratingStarbar < 3) {
                        tvReview.setText("Normal!");
                        ivLike.setImageResource(R.drawable.ic_emoji_normal_select);
                    } else if (ratingStarbar >= 3 && ratingStarbar <= 4) {
                        ivLike.setImageResource(R.drawable.ic_emoji_good_select);
                        tvReview.setText("Good!");
                    } else if (ratingStarbar > 4 && ratingStarbar <= 5) {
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
                // Same banding as the vendor bar, applied to the driver label and smiley image.
                double ratingStarbar = rating;

                    if (ratingStarbar >= 0 && ratingStarbar < 2) {
                        tvReviewDriver.setText("Bad!");
                        ivSmilyDriver.setImageResource(R.drawable.ic_emoji_bad_select);
                    } else if (ratingStarbar >= 2 && ratingStarbar < 3) {
                        tvReviewDriver.setText("Normal!");
                        ivSmilyDriver.setImageResource(R.drawable.ic_emoji_normal_select);
                    } else if (ratingStarbar >= 3 && ratingStarbar <= 4) {
                        ivSmilyDriver.setImageResource(R.drawable.ic_emoji_good_select);
                        tvReviewDriver.setText("Good!");
                    } else if (ratingStarbar > 4 && ratingStarbar <= 5) {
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

                userReviewsForDriver = etDriverReview.getText().toString();
                Log.e("text", "text changed" + userReviewsForDriver);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Takes the restaurant from the stored order list; every iteration overwrites the fields and
     * label, so the last product's restaurant is what remains, and an empty list leaves the intent
     * values in place.
     */
    public void showRestaurantDetails() {

        ArrayList<Product> orderList = RealmController.getInstance().getOrderListRealm();

        for (int i = 0; i < orderList.size(); i++) {
            restaurantId = orderList.get(i).getRestaurantId();
            restaurantName = orderList.get(i).getRestaurantName();
            tvShopName.setText("" + restaurantName);
        }
    }
    /**
     * Builds fresh single-item lists from whatever the fields hold at click time, so a repeated
     * submit resends the current values instead of appending to earlier ones.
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
        // Driver id comes from SharedPref; the driver_id intent extra stored in onCreate is not
        // consulted here.
        driverFeedback.setDriverId(new SharedPref().getDriverId());
        driverfeedbackList.add(driverFeedback);

            callApiToSubmitReview(feedbackList,driverfeedbackList);
    }

    /**
     * Shows the progress dialog, enqueues the request asynchronously and lets the callback dismiss
     * the dialog on every outcome; Retrofit on Android delivers the callback on the main thread,
     * so dialogs can be shown directly from it.
     */
    public void callApiToSubmitReview(List<Feedback> feedbackList, List<DriverFeedback> driverfeedbackList) {

        progressDialog.show();

        SubmitFeedbackRequest submitFeedbackRequest = new SubmitFeedbackRequest();

        submitFeedbackRequest.setUserId(sharedPref.getUserId());
        submitFeedbackRequest.setFeedback(feedbackList);
        submitFeedbackRequest.setDriverFeedback(driverfeedbackList);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseSubmitFeedback> call = apiInterface.getSubmitFeedbackResponse(submitFeedbackRequest);
        call.enqueue(new Callback<ResponseSubmitFeedback>() {
            @Override
            public void onResponse(Call<ResponseSubmitFeedback> call, Response<ResponseSubmitFeedback> response) {

                progressDialog.dismiss();

                // A non-2xx reply or an empty body ends here silently, with the progress dialog
                // already gone and the screen left open for another attempt.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }

                // On a true status the OK button closes the screen; on a false status the server
                // message is shown in a dismissible dialog and the user stays to retry.
                if (response.body().getStatus()) {
                    String msg = response.body().getMessage();

                    DialogUtils.showOkWithoutDismissDialog(context, msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });

                } else {

                    DialogUtils.showOkDialogWithDismiss(context,response.body().getMessage());

                }

            }

            @Override
            public void onFailure(Call<ResponseSubmitFeedback> call, Throwable t) {

                // Network or parse errors only hide the progress dialog; no message is shown.
                progressDialog.dismiss();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.tv_submit, R.id.rl_submit})
    public void onViewClicked(View view) {
        // Both the submit text and its surrounding layout trigger the same submit, so a tap on
        // either sends one request.
        switch (view.getId()) {
            case R.id.tv_submit:
                addFeedbackList();
                break;
            case R.id.rl_submit:
                addFeedbackList();
                break;
        }
    }
}
