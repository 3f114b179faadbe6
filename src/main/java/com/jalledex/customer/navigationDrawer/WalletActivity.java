/*
 * Loads the signed-in user's wallet transactions with one POST request when the screen is created,
 * shows the balance, and splits the transactions into three tabbed lists. onCreate binds the
 * views, then getTransaction sends the request. The reply comes back to onResponse under request
 * code 28, which fills allDataArrayList, paidArraylist and recievedArrayList and only then
 * attaches SampleFragmentPagerAdapter. The adapter reads those three lists when it builds each
 * page, so the pager must get its adapter after parsing is done.
 */
package com.jalledex.customer.navigationDrawer;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.fragment.AllFragment;
import com.jalledex.customer.fragment.PaidFragment;
import com.jalledex.customer.fragment.RecievedFragment;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.model.Wallet;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.JsonParser;
import com.jalledex.customer.utils.PagerSlidingTabStrip;
import com.jalledex.customer.utils.SharedPref;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletActivity extends AppCompatActivity implements View.OnClickListener, HttpConnector.HttpResponseListener {
    ImageView btnBack;
    TextView toolbar, tvWalletAmount;
    ListView listView;
    private Context mContext;
    private FragmentManager fragmentManager;
    ViewPager mViewPager;
    PagerSlidingTabStrip pstTab;
    /**
     * These three lists are filled in onResponse and handed to the tab fragments. They are never
     * cleared, so each parsed reply appends to them; getTransaction is called once, from onCreate.
     */
    ArrayList<Wallet> allDataArrayList = new ArrayList<>();
    ArrayList<Wallet> paidArraylist = new ArrayList<>();
    ArrayList<Wallet> recievedArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        mContext = this;
        init();
        // init must run first, because onResponse writes to tvWalletAmount and mViewPager, which
        // init looks up.
        getTransaction();

    }


    private void init() {
        tvWalletAmount = (TextView) findViewById(R.id.tv_wallet_balance);
        listView = (ListView) findViewById(R.id.lv_payment);
        toolbar = (TextView) findViewById(R.id.toolbar_title_tv);
        btnBack = (ImageView) findViewById(R.id.back_btn_iv);
        toolbar.setText("WALLET DETAILS");
        btnBack.setOnClickListener(this);
        mViewPager = (ViewPager) findViewById(R.id.vp_wallet);
        pstTab = (PagerSlidingTabStrip) findViewById(R.id.pst_wallet);
        fragmentManager = getSupportFragmentManager();


    }

    protected void getTransaction() {
        // The connector gets a progress dialog and this activity as its listener, so the reply
        // arrives in onResponse.
        HttpConnector httpConnector = new HttpConnector(WalletActivity.this, null, DialogUtils.createProgressDialog(WalletActivity.this, 0));
        httpConnector.setHttpResponseListener(this);
        String path = "User/wallet/getWalletTransactions";
        // The request body is built from the stored user id alone.
        String jsonbody = HTTPRequest.resendOtp(new SharedPref().getUserId());
        // Request code 28 is the value onResponse checks to recognise this reply.
        httpConnector.executeAsyncTask(path, 28, "post", false, jsonbody, null, 1, true);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCancel(boolean b) {

    }

    @Override
    public void onResponse(int i, int i1, String s) throws JSONException {
        // Replies carrying any other request code are ignored.
        if (i == 28) {
            Log.e("response", s.toString());
            JsonParser jsonParser = new JsonParser(WalletActivity.this);
            // On a failed status the parser's message is shown as a toast and no tabs are built.
            if (jsonParser.checkStatus(s)) {
                JSONObject jsonObject = jsonParser.getResponseJson();
                JSONArray jsonArray = jsonObject.optJSONArray("walletTransactions");
                // The balance is cached so that the transfer screens can show it, and they parse
                // it as a double.
                // wallet_amount must be numeric. optString gives an empty string when it is
                // absent, and then nothing is stored or shown.
                if (!jsonObject.optString("wallet_amount").isEmpty()) {
                    new SharedPref().setWalletAmount(jsonObject.optString("wallet_amount"));
                    tvWalletAmount.setText("Wallet Amount \u20a6 " + Util.addCommaInValue(Double.parseDouble(jsonObject.optString("wallet_amount"))));
                }

                // Each transaction gets its own Wallet in allDataArrayList and a second, separate
                // Wallet in exactly one other list. Mode 1 goes to recievedArrayList. Any other
                // mode goes to paidArraylist, including a missing mode, which optInt reads as 0.
                // For modes 1, 2, 1 the three lists end with 3, 1 and 2 entries.
                for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i2);
                    Wallet wallet = new Wallet();
                    wallet.setAmount(jsonObject1.optString("amount"));
                    wallet.setDate(jsonObject1.optString("transaction_date"));
                    wallet.setMode(jsonObject1.optInt("mode"));
                    wallet.setDescription(jsonObject1.optString("description"));
                    wallet.setWallet_transaction_id(jsonObject1.optInt("wallet_transaction_id"));
                    allDataArrayList.add(wallet);
                    if (jsonObject1.optInt("mode") == 1) {
                        wallet = new Wallet();
                        wallet.setAmount(jsonObject1.optString("amount"));
                        wallet.setDate(jsonObject1.optString("transaction_date"));
                        wallet.setMode(jsonObject1.optInt("mode"));
                        wallet.setDescription(jsonObject1.optString("description"));
                        wallet.setWallet_transaction_id(jsonObject1.optInt("wallet_transaction_id"));
                        recievedArrayList.add(wallet);
                    } else {
                        wallet = new Wallet();
                        wallet.setAmount(jsonObject1.optString("amount"));
                        wallet.setDate(jsonObject1.optString("transaction_date"));
                        wallet.setMode(jsonObject1.optInt("mode"));
                        wallet.setDescription(jsonObject1.optString("description"));
                        wallet.setWallet_transaction_id(jsonObject1.optInt("wallet_transaction_id"));
                        paidArraylist.add(wallet);
                    }
                }
                // The adapter is attached only once the lists are full, because getItem passes
                // them to the fragments when each page is first built.
                mViewPager.setAdapter(new WalletActivity.SampleFragmentPagerAdapter(fragmentManager));
                // With three pages, a limit of 2 keeps every page alive from any position, so
                // swiping between tabs does not rebuild them.
                mViewPager.setOffscreenPageLimit(2);
                pstTab.setViewPager(mViewPager);

            } else {
                com.jalledex.customer.utils.Util.showToast(mContext, jsonParser.getMessage());
            }
        }
    }

    /**
     * Serves the three wallet pages in a fixed order: position 0 shows all transactions, 1 the
     * paid list under "DEBIT", and 2 the received list under "CREDIT". tabTitles must stay in the
     * same order as the cases in getItem.
     */
    public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<String> list;
        private String tabTitles[] = new String[]{"ALL", "DEBIT", "CREDIT"};

        public SampleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            Log.v("count", tabTitles.length + "");
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside 0 to 2 would return null, but getCount limits the pager to those
            // three.
            Fragment fragment = null;
            Log.e("fragmentCalled", position + "--");

            switch (position) {
                case 0:
                    AllFragment allFragment = new AllFragment();
                    // The page receives the list as it stands when the page is first created.
                    fragment = allFragment.newInstance(mContext, allDataArrayList);
                    break;
                case 1:
                    PaidFragment paidFragment = new PaidFragment();
                    fragment = paidFragment.newInstance(mContext, paidArraylist);
                    break;
                case 2:
                    RecievedFragment recievedFragment = new RecievedFragment();
                    fragment = recievedFragment.newInstance(mContext, recievedArrayList);
                    break;


            }
            return fragment;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Generate title based on item position
            Log.v("tittle", tabTitles[position] + "");
            // position is always within 0 to 2, because getCount returns tabTitles.length.
            return tabTitles[position];
        }

    }
}
