/*
 * Lets the user withdraw wallet money to a bank account. On creation it shows the cached balance
 * and fetches the bank list through Retrofit. Tapping the bank name opens a picker over that list,
 * and bankListListener stores the chosen ItemBankList. Pressing send checks amount, bank and
 * account number in that order, then walletToAccount posts the withdrawal. Its reply, under
 * request code 35, updates the cached balance and closes the screen on success. onResponse also
 * handles request code 40 by rebuilding the bank list from a data object of code-to-name pairs.
 */
package com.jalledex.customer.navigationDrawer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.GsonBuilder;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.BankListListener;
import com.jalledex.customer.jsonResponse.BankListResponse;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.model.ItemBankList;
import com.jalledex.customer.network.ApiGetInterface;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WalletToAccountActivity extends AppCompatActivity implements HttpConnector.HttpResponseListener, View.OnClickListener {
    ImageView btnBack;
    TextView tvWalletAmount, toolbar, tvSendMoney;
    EditText etAmount, etAccountNumber, etBankCode;
    TextView tvBankName;
    /**
     * mCode keeps the last chosen bank's code across taps; it is overwritten only once a bank has
     * been picked.
     */
    private String mAmount, mCode, mAccountNumber;
    Context mContext;
    ArrayList<ItemBankList> bankListArrayList;
    ItemBankList itemBankList;
    WhiteProgressDialog dialog;
    /**
     * Called by the picker dialog. It shows the bank name, keeps the whole item so onClick can
     * read its code, and closes the dialog.
     */
    BankListListener bankListListener = new BankListListener() {
        @Override
        public void selectName(ItemBankList itemBankList, Dialog dialog) {
            Log.e("click bank", itemBankList.getBankCode() + "===");
            tvBankName.setText(itemBankList.getBankName());
            WalletToAccountActivity.this.itemBankList = itemBankList;
            dialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_to_account);
        dialog = new WhiteProgressDialog(this, 0);
        mContext = this;
        init();
        getBankListRetrofit();

    }

    private void init() {
        tvWalletAmount = (TextView) findViewById(R.id.tv_wallet_balance);
        // Parses the balance cached in SharedPref and formats it with Util.addCommaInValue.
        // Double.parseDouble throws if that string is not a number.
        tvWalletAmount.setText("Wallet Amount \u20a6 " + Util.addCommaInValue(Double.parseDouble(new SharedPref().getWalletAmount())));
        toolbar = (TextView) findViewById(R.id.toolbar_title_tv);
        btnBack = (ImageView) findViewById(R.id.back_btn_iv);
        toolbar.setText("WALLET TO ACCOUNT");
        btnBack.setOnClickListener(this);
        tvSendMoney = (TextView) findViewById(R.id.tv_send_money);
        tvSendMoney.setOnClickListener(this);
        etAmount = (EditText) findViewById(R.id.et_amount);
        etAccountNumber = (EditText) findViewById(R.id.et_account_number);
        tvBankName = (TextView) findViewById(R.id.tv_bank_name);
        tvBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker gets bankListArrayList as it is at the moment of the tap; the field
                // stays null until a bank-list reply arrives.
                DialogUtils.bankList(mContext, bankListArrayList, bankListListener);
            }
        });

    }

    private void getBankListRetrofit() {

        // Shown here and dismissed in both the success and the failure callback.
        dialog.show();

        // Rebuilds each request with its own method and body before passing it on.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                request = request.newBuilder()
                        .method(request.method(), request.body())
                        .build();
                return chain.proceed(request);
            }
        };

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        new GsonBuilder()
                .setLenient()
                .create();

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, along with their headers.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The logging interceptor is added before the rebuilding one, so it sees each request
        // first.
        client.addInterceptor(logging);
        client.addInterceptor(interceptor);
        OkHttpClient clienrt=client.build();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("jalledex.rave.url", "https://api.ravepay.co/v2/"))
                .client(clienrt)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiGetInterface apiGetInterface = retrofit.create(ApiGetInterface.class);

        // On Android, enqueue runs the call off the main thread and delivers its callbacks on the
        // main thread, so the callbacks can touch the dialog and views.
        apiGetInterface.getBankList().enqueue(new Callback<BankListResponse>() {
            @Override
            public void onResponse(Call<BankListResponse> call, retrofit2.Response<BankListResponse> response) {

                Log.e("response", response.toString());
                dialog.dismiss();
                // The list is replaced on every reply, so a reply that is null or not successful
                // leaves an empty list rather than the previous one.
                bankListArrayList = new ArrayList<>();
                BankListResponse bankListResponse = response.body();
                if (bankListResponse != null&&bankListResponse.getStatus()!=null) {
                    // Status is compared without regard to case; any other value leaves the list
                    // empty.
                    if (bankListResponse.getStatus().equalsIgnoreCase("success")){
                        bankListResponse.getData().getBanks();
                        for(int i=0; i<bankListResponse.getData().getBanks().size();i++){
                            ItemBankList itemBankList = new ItemBankList();

                            // An entry whose fields throw is skipped, and the loop goes on with
                            // the next one.
                            try{
                                itemBankList.setBankCode(bankListResponse.getData().getBanks().get(i).getCode());
                                itemBankList.setBankName(bankListResponse.getData().getBanks().get(i).getName());
                                bankListArrayList.add(itemBankList);}catch (Exception e){

                            }
                        }
                    }


                }

            }

            @Override
            public void onFailure(Call<BankListResponse> call, Throwable t) {
                dialog.dismiss();
                // Shows the throwable's message and leaves the bank list as it was.
                Toast.makeText(getApplicationContext(), t.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        });


    }

    private void getBankList() {
        HttpConnector httpConnector = new HttpConnector(WalletToAccountActivity.this, null, DialogUtils.createProgressDialog(WalletToAccountActivity.this, 0));
        httpConnector.setHttpResponseListener(this);
        String path = "https://api.ravepay.co/v2/banks/NG?public_key=YOUR_PUBLIC_KEY";
        String jsonbody = HTTPRequest.empty();
        // Request code 40 sends this reply to the bank-list branch of onResponse.
        httpConnector.executeAsyncTask(path, 40, "get", false, jsonbody, null, 4, true);

    }


    private void walletToAccount() {
        com.jalledex.customer.utils.Util.showLogE("pickup", new SharedPref().getPickupLat() + "==");
        HttpConnector httpConnector = new HttpConnector(WalletToAccountActivity.this, null, DialogUtils.createProgressDialog(WalletToAccountActivity.this, 0));
        httpConnector.setHttpResponseListener(this);
        String path = "Utility/Payment/withdrawWallet";
        // Uses the fields set in onClick, where mAmount has already been rounded.
        String jsonbody = HTTPRequest.walletToAccount(mAmount, mCode, mAccountNumber);
        // Request code 35 routes the reply to the withdrawal branch of onResponse.
        httpConnector.executeAsyncTask(path, 35, "post", false, jsonbody, null, 1, true);

    }

    @Override
    public void onResponse(int i, int i1, String s) throws JSONException {
        Log.e("response", s);
        if (i == 35) {
            JsonParser jsonParser = new JsonParser(WalletToAccountActivity.this);
            if (jsonParser.checkStatus(s)) {
                // Caches the balance from the reply so screens that read it later show the new
                // value; the OK button then closes this screen.
                new SharedPref().setWalletAmount(jsonParser.getWalletAmount());
                DialogUtils.showOkDialog(WalletToAccountActivity.this, jsonParser.getMessage(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

            } else {
                // On failure the screen stays open and shows the server's message.
                DialogUtils.showOkDialogWithDismiss(WalletToAccountActivity.this, jsonParser.getMessage());
            }
        } else if (i == 40) {
            bankListArrayList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(s);
            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
            // Each key under data becomes a bank code and its value becomes the bank name. For
            // example, "k1": "Name One" gives code k1 and name Name One. Entries are added in the
            // object's key iteration order.
            Iterator<String> iter = jsonObject1.keys();
            while (iter.hasNext()) {
                ItemBankList itemBankList = new ItemBankList();
                String key = iter.next();
                try {
                    Object value = jsonObject1.get(key);
                    Log.e("bank list", key + "---" + value.toString());
                    itemBankList.setBankCode(key);
                    itemBankList.setBankName(value.toString());
                    bankListArrayList.add(itemBankList);
                } catch (JSONException e) {
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                finish();
                break;
            case R.id.tv_send_money:
                mAmount = etAmount.getText().toString();
                if (itemBankList != null) {
                    mCode = itemBankList.getBankCode();
                }
                mAccountNumber = etAccountNumber.getText().toString();
                // The checks run in the order amount, bank, account number and stop at the first
                // that fails. An amount of "" or exactly "0" counts as missing.
                if (!mAmount.equalsIgnoreCase("") && !mAmount.equalsIgnoreCase("0")) {
                    if (mCode == null) {
                        com.jalledex.customer.utils.Util.showToast(mContext, "Please Select Bank Name");
                    } else {
                        if (mAccountNumber.equalsIgnoreCase("")) {
                            com.jalledex.customer.utils.Util.showToast(mContext, "Please Enter Account Number");
                        } else {
                            // The typed amount is parsed and replaced by the string
                            // Util.roundUpValue returns before the request is sent.
                            mAmount = com.jalledex.customer.utils.Util.roundUpValue(Double.parseDouble(mAmount));
                            walletToAccount();
                        }
                    }

                } else {
                    com.jalledex.customer.utils.Util.showToast(mContext, "Please Enter Amount");
                }
                break;
        }
    }

    @Override
    public void onCancel(boolean b) {

    }
}
