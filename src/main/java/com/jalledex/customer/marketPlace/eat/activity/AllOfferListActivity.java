/*
 * Shows a list of discounts to a signed-in user, or a login prompt to a guest. onCreate inflates
 * the layout, binds the views, styles the title and prepares the progress dialog and the list's
 * layout manager. onResume runs after onCreate and checks guest mode each time the screen is
 * shown. For a non-guest it requests all discounts through Retrofit and, when the response status
 * is true, puts a new AllDiscountListAdapter on the RecyclerView.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.adapter.AllDiscountListAdapter;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.RequestGetAllDiscount;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseDiscountList.DiscountList;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseDiscountList.ResponseDiscountList;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.screen.loginSignUp.LoginActivity;
import com.jalledex.customer.utils.ShapTextView;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllOfferListActivity extends BaseMarketPlaceFcmActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_offers_list)
    RecyclerView rvOffersList;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Created in onCreate and shown around each discount request. Both the response path and the
     * failure path dismiss it.
     */
    WhiteProgressDialog progressDialog;
    /**
     * Read from the "shop_id" extra; null when the extra is absent.
     */
    String shopId;
    SharedPref sharedPref;

    Context context;
    /**
     * Falls back to 0 when the "total_amount" extra is missing.
     */
    int totalAmt;
    String text="Discount List";

    AllDiscountListAdapter discountListAdapter;
    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once, so the login controls and the list follow the
        // current guest state each time the screen is shown.
        if(Util.isFromGuest(this)){
            btnLogin.setVisibility(View.VISIBLE);
            tvLogInToContinue.setVisibility(View.VISIBLE);
        }else{
            btnLogin.setVisibility(View.GONE);
            tvLogInToContinue.setVisibility(View.GONE);
            // Each resume sends a new request and replaces the adapter, so the list is reloaded
            // rather than appended to.
            geAlltListOfDiscounts();

        }
    }

    @BindView(R.id.tv_log_in_to_continue)
    ShapTextView tvLogInToContinue;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_offer_list);
        // Must follow setContentView: binding looks up ids in the layout just inflated, and every
        // @BindView field stays null until this call.
        ButterKnife.bind(this);
        context=this;

        sharedPref= new SharedPref();

        // Wraps the word "List" in a font tag, turning "Discount List" into "Discount <font
        // color='#000000'>List</font>", so Html.fromHtml shows only that word in black.
        String titleHtml = text.replace("List", "<font color='#000000'>List</font>");
        tvTitle.setText(Html.fromHtml(titleHtml));

        shopId=getIntent().getStringExtra("shop_id");
        totalAmt=getIntent().getIntExtra("total_amount",0);
        progressDialog = new WhiteProgressDialog(context, 0);
        // The layout manager is set once here. The adapter is attached later, when a response
        // arrives.
        rvOffersList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));



    }

    /**
     * A click on the title matches no case and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_title, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;
            case R.id.btn_login:
                // As on the guest screen: LoginActivity is told the user came from guest mode.
                startActivity(new Intent(this, LoginActivity.class).putExtra("isFromGuest", true));
                break;

        }
    }

    private void geAlltListOfDiscounts() {
        progressDialog.show();
        RequestGetAllDiscount requestGetAllDiscount = new RequestGetAllDiscount();
        requestGetAllDiscount.setShopId("");
        // enqueue runs the call asynchronously. On Android, Retrofit delivers the callbacks on the
        // main thread, which is why they can touch views directly.
        Call<ResponseDiscountList> call = ApiClient.getClient().create(ApiInterface.class).getAllDiscountList(requestGetAllDiscount);
        call.enqueue(new Callback<ResponseDiscountList>() {
            @Override
            public void onResponse(Call<ResponseDiscountList> call, Response<ResponseDiscountList> response) {
                progressDialog.dismiss();
                // Retrofit returns a null body for non-2xx responses. The dialog is already
                // dismissed, and the list is left unchanged.
                if (response.body() == null) {
                    return;
                }
                List<DiscountList> discountLists = response.body().getResponse();
                Log.e("response",response.code()+"=="+response.body());
                // A false status leaves in place any adapter from an earlier load.
                if(response.body().getStatus()){
                    discountListAdapter = new AllDiscountListAdapter(context,discountLists);
                    rvOffersList.setAdapter(discountListAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseDiscountList> call, Throwable t) {
                // Network or parse failures only close the dialog. Nothing is shown to the user,
                // and the list keeps its previous content.
                progressDialog.dismiss();
            }
        });
    }
}
