/*
 * Lists the user's payment transactions. init shows the cached wallet balance and sets up the back
 * arrow and wallet row. getTransaction posts a request tagged 27. onResponse maps each JSON
 * element to a PaymentCollected row for a PaymentCollectedAdapter, or shows the server's message
 * in a dialog when the status check fails. Tapping the wallet row opens WalletActivity.
 */
package com.jalledex.customer.navigationDrawer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.PaymentCollectedAdapter;
import com.jalledex.customer.model.PaymentCollected;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymenthHistoryActivity extends AppCompatActivity implements HttpConnector.HttpResponseListener,
        View.OnClickListener {

    PaymentCollectedAdapter adapter;
    ImageView btnBack;
    TextView tvWalletAmount, toolbar;
    ListView listView;
    FrameLayout flWallet;
    RelativeLayout rlWallet;

    /**
     * Filled in onResponse and handed to the adapter; nothing here clears it, so rows build up for
     * the life of the activity.
     */
    ArrayList<PaymentCollected> paymentCollectedArrayList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        mContext = this;
        init();
        getTransaction();

    }

    private void init() {
        rlWallet = (RelativeLayout)findViewById(R.id.rl_wallet);
        rlWallet.setOnClickListener(this);
        flWallet = (FrameLayout) findViewById(R.id.fl_wallet);
        // The fl_wallet frame starts hidden, and nothing in this class shows it again.
        flWallet.setVisibility(View.GONE);
        tvWalletAmount = (TextView)findViewById(R.id.tv_wallet_balance);
        // Unlike PayActivity, this screen shows the cached amount as stored, without comma
        // formatting.
        tvWalletAmount.setText("Wallet Balance ₦ "+new SharedPref().getWalletAmount());
        listView = (ListView)findViewById(R.id.lv_payment);
        toolbar = (TextView) findViewById(R.id.toolbar_title_tv);
        btnBack = (ImageView) findViewById(R.id.back_btn_iv);
        toolbar.setText("MY TRANSACTIONS");
        btnBack.setOnClickListener(this);
    }

    protected void getTransaction() {
        HttpConnector httpConnector = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        httpConnector.setHttpResponseListener(this);
        // onResponse recognises this reply by tag 27; the body holding the user id comes from
        // HTTPRequest.resendOtp.
        httpConnector.executeAsyncTask("User/Journey/userTransactions", 27, "post", false, HTTPRequest.resendOtp(new SharedPref().getUserId()), null, 1, true);
    }

    @Override
    public void onResponse(int tagId, int STATUS_CODE, String httpResponse) throws JSONException {
        // Replies with any other tag are ignored.
        if (tagId == 27) {
            Log.e("Response","Transaction Response : "+httpResponse);
            JsonParser jsonParser = new JsonParser(this);
            if (jsonParser.checkStatus(httpResponse)) {
                JSONArray jsonArray = jsonParser.getJsonArray();

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    PaymentCollected paymentCollected = new PaymentCollected();
                    // optInt gives 0 for a missing amount_paid and cuts off any fraction, so
                    // 150.75 becomes 150.
                    paymentCollected.setAmount(jsonObject.optInt("amount_paid"));
                    paymentCollected.setPaymentType(jsonObject.optInt("payment_type"));
                    paymentCollected.setTransactionDate(jsonObject.optString("transaction_date"));
                    // payment_id is stored as the transaction id, and journey_id as the request
                    // id.
                    paymentCollected.setTransactionId(jsonObject.optString("payment_id"));
                    paymentCollected.setRequestId(jsonObject.optString("journey_id"));
                    paymentCollectedArrayList.add(paymentCollected);
                }
                adapter = new PaymentCollectedAdapter(mContext, R.layout.payment_collected_row, paymentCollectedArrayList);
                listView.setAdapter(adapter);

            } else {
                // On a failed status the server message appears in a dialog, and the list stays as
                // it was.
                DialogUtils.showOkDialogWithDismiss(mContext, jsonParser.getMessage());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_btn_iv:
                // The back arrow goes through onBackPressed instead of finish, so the activity's
                // normal back handling applies.
                onBackPressed();
                break;
            case R.id.rl_wallet:
                startActivity(new Intent(this,WalletActivity.class));
                break;
        }
    }

    @Override
    public void onCancel(boolean isCancel) {
    }

}
