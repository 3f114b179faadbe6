/*
 * Shows a referral screen whose share message and reward text come from the stored contact number
 * and the server. onCreate builds a default share message. Each onResume either shows a login
 * prompt for a guest or shows the content and calls getRefer. getRefer sorts the response entries
 * by referral type id into the friend's earning, the sender's earning with its trip count, and the
 * new-user earning. These fill the detail text and, when the friend's amount is present, replace
 * the share message. The share tap sends whatever msg holds at that moment.
 */
package com.jalledex.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.model.ReferNEarn;
import com.jalledex.customer.model.ReferalResponse;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferNEarnActivity extends AppCompatActivity {

    @BindView(R.id.back_btn_iv)
    ImageView backBtnIv;
    @BindView(R.id.toolbar_title_tv)
    ShapTextView toolbarTitleTv;
    @BindView(R.id.tv_refer_n_earn)
    TextViewJalleDex tvReferNEarn;
    @BindView(R.id.tv_detail)
    TextViewJalleDex tvDetail;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_log_in_to_continue)
    ShapTextView tvLogInToContinue;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    SharedPref sharedPref;
    /**
     * Read once in onCreate and used as the referral code in both the default and the server-based
     * share message.
     */
    String contactNumber;
    /**
     * Share text read by the refer tap; it starts as the default built in onCreate and may be
     * overwritten by getRefer's callback.
     */
    String msg;

    @BindView(R.id.tv_my_reward)
    TextView tvMyRewards;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_nearn);
        ButterKnife.bind(this);

        toolbarTitleTv.setText("REFERRAL CODE");

        sharedPref = new SharedPref();
        contactNumber = sharedPref.getContactNumber();
        // Built here so sharing works even if the referral request never succeeds.
        msg = "Join me on JalleDex! You'll get 1200₦ in your wallet when you use this code: " + contactNumber;


    }

    /**
     * Runs on every resume, so the layout follows the current guest state each time the screen
     * returns, and non-guests refetch the referral details each time.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (Util.isFromGuest(this)) {
            llContent.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
            tvLogInToContinue.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
            tvLogInToContinue.setVisibility(View.GONE);

            getRefer();
        }
    }

    /**
     * One handler serves the back, refer and my-reward views and tells them apart by view id.
     */
    @OnClick({R.id.back_btn_iv, R.id.tv_refer_n_earn, R.id.tv_my_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                finish();
                break;
            case R.id.tv_my_reward:
                startActivity(new Intent(this, MyRewardActivity.class));
                break;
            case R.id.tv_refer_n_earn:
                // A plain-text ACTION_SEND wrapped in a chooser with no title lets the user pick
                // any app that accepts text.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, null));
                break;
        }
    }

    private void getRefer() {
        HashMap<String, String> params = new HashMap<>();
        // The only request parameter is user_type with the value "1".
        params.put("user_type", "1");

        ApiClient.getClient().create(ApiInterface.class).getReferalDetials(params).enqueue(new Callback<ReferalResponse>() {
            @Override
            public void onResponse(Call<ReferalResponse> call, Response<ReferalResponse> response) {
                if (response.isSuccessful()) {
                    ReferalResponse responseRefer = response.body();
                    // Only a true status is processed; otherwise the detail text and msg keep
                    // their earlier values.
                    if (responseRefer.getStatus()) {

                        // Each value stays null unless an entry of its type arrives; if a type
                        // repeats, the last entry wins.
                        String first = null;
                        String third = null, four = null, referNo = null;

                        List<ReferNEarn> list = responseRefer.getResponse();
                        for (int i = 0; i < list.size(); i++) {
                            ReferNEarn data = list.get(i);
                            // Types other than 1, 2 and 3 fall through the switch and are ignored.
                            int type = Integer.parseInt(data.getReferralTypeId());

                            // Type 2 gives the friend's receiver earning, type 3 the sender
                            // earning plus the required request number, and type 1 the receiver
                            // earning for new users.
                            switch (type) {
                                case 1:
                                    four = data.getReceiverEarning();
                                    break;
                                case 2:
                                    first = data.getReceiverEarning();
                                    break;
                                case 3:
                                    third = data.getSenderEarning();
                                    referNo = data.getRequestNumber();
                                    break;

                            }
                        }

                        // Example: first "500", third "300", referNo "5", four null gives two
                        // bullets, each followed by a blank line.
                        String text = "";
                        if (first != null)
                            text += "• Ask your friends to use your registered mobile number with JalleDex and your friends will get " + first + "₦" + "\n\n";
                        // The trips bullet needs both the amount and the trip count, or it is left
                        // out.
                        if (third != null && referNo != null)
                            text += "•" + third + "₦ for you when you complete " + referNo + " trips after referring your friend" + "\n\n";
                        if (four != null)
                            text += "•" + four + "₦ for all new users";

                        // trim removes the trailing blank lines left when the new-user bullet is
                        // absent.
                        tvDetail.setText(text.trim());
                        // Rebuilt, when the server gives the friend's amount, so later shares
                        // carry that amount instead of the default.
                        if (first != null)
                            msg = "Join me on JalleDex! You'll get " + first + "₦ in your wallet when you use this code: " + contactNumber;
                        Log.d("ReferValue", first + " : " + msg);

                    }
                }

            }

            // Failures are ignored, so the default msg and the previous detail text remain.
            @Override
            public void onFailure(Call<ReferalResponse> call, Throwable t) {

            }
        });

    }
}
