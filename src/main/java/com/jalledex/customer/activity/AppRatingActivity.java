/*
 * Lets the user rate the app with a star bar and a text review, and posts both to the server.
 * onCreate binds the views, creates the progress dialog and records every rating change as a
 * string in mRate. The submit click then calls callApiToSubmitReview, which builds a ReqAppRating
 * from the stored user id, mRate and the review text, and enqueues it. The progress dialog is
 * shown before the call and dismissed in both callbacks. Only a response whose status is true
 * leads to finishing the screen, and only once its message dialog is acknowledged.
 */
package com.jalledex.customer.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.response_submit_feedback.ResponseSubmitFeedback;
import com.jalledex.customer.model.ReqAppRating;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppRatingActivity extends AppCompatActivity {

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.et_review)
    EditText etReview;
    @BindView(R.id.tv_cancel)
    ShapTextView tvCancel;
    @BindView(R.id.tv_submit)
    ShapTextView tvSubmit;
    @BindView(R.id.toolbar_title_tv)
    ShapTextView toolbarTitleTv;
    @BindView(R.id.back_btn_iv)
    ImageView backBtnIv;
    @BindView(R.id.iv_jalledex_title)
    ImageView ivJalledexTitle;
    /**
     * mRate starts empty so callApiToSubmitReview can tell that the bar was never moved; mReview
     * is only declared here.
     */
    private String mReview, mRate = "";
    Context context;
    private WhiteProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_rating);
        ButterKnife.bind(this);
        context = this;
        // Must exist before any submit click, since callApiToSubmitReview shows it without
        // checking.
        progressDialog = new WhiteProgressDialog(context, 0);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Log.e("rating", rating + "==");
                // Stores the float as text, so 3.5 becomes "3.5", and this string is sent as it
                // is.
                mRate = rating + "";

            }
        });
        toolbarTitleTv.setText("Rate us");
    }

    /**
     * Cancel and back both just finish; only submit reaches the network.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_submit, R.id.back_btn_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_submit:
                callApiToSubmitReview();
                break;

            case R.id.back_btn_iv:
                finish();
                break;
        }
    }

    /**
     * Reads mRate and etReview when it runs, so the values sent are those present when submit was
     * tapped; each tap enqueues its own request.
     */
    public void callApiToSubmitReview() {
        progressDialog.show();
        ReqAppRating reqAppRating = new ReqAppRating();
        SharedPref sharedPref = new SharedPref();

        reqAppRating.setUserId(sharedPref.getUserId());
        // An untouched bar leaves mRate empty, so "0.0" is sent instead, the same text a zero
        // float would produce.
        if (mRate.equalsIgnoreCase("")) {
            reqAppRating.setRating("0.0");
        } else {
            reqAppRating.setRating(mRate);
        }
        reqAppRating.setReview(etReview.getText().toString());
        Call<ResponseSubmitFeedback> call = ApiClient.getClient().create(ApiInterface.class).callAppRating(reqAppRating);
        call.enqueue(new Callback<ResponseSubmitFeedback>() {
            @Override
            public void onResponse(Call<ResponseSubmitFeedback> call, Response<ResponseSubmitFeedback> response) {
                progressDialog.dismiss();
                // Retrofit gives a null body for non-2xx or unparsed replies; this case shows the
                // same text as a network failure.
                if (response.body() == null) {
                    DialogUtils.showOkDialogWithDismiss(context, "Unable to submit review, please try again.");
                } else if (response.body().getStatus()) {
                    String msg = response.body().getMessage();
                    // finish runs only from the dialog's click listener, so the screen stays until
                    // the user acknowledges the success message.
                    DialogUtils.showOkWithoutDismissDialog(context, msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();

                        }
                    });

                } else {
                    // A false status keeps the user on this screen with the server's message, so
                    // they can edit and submit again.
                    DialogUtils.showOkDialogWithDismiss(context, response.body().getMessage());

                }
            }

            @Override
            public void onFailure(Call<ResponseSubmitFeedback> call, Throwable t) {
                // Transport failures also dismiss the dialog, so it does not stay on screen after
                // the call ends.
                progressDialog.dismiss();
                DialogUtils.showOkDialogWithDismiss(context, "Unable to submit review, please try again.");
            }
        });
    }
}
