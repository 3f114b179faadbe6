/*
 * Lists a shop's discounts and applies one to the current order, either picked from the list or
 * typed as a coupon name. onCreate reads the shop id and order amounts from the intent extras and
 * loads the list. Both paths end in getProcessDiscount, which sends the amounts, the chosen
 * discount id and the user id to the server. On success the user confirms a message, and the
 * activity finishes with RESULT_OK, returning the discount object and its name to the caller.
 */
package com.jalledex.customer.marketPlace.eat.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.adapter.DiscountListAdapter;
import com.jalledex.customer.marketPlace.eat.interfaces_.SelectedDiscountList;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestDiscountList.RequestDiscount;
import com.jalledex.customer.marketPlace.eat.model.requestDTO.requestProcessDiscount.RequestProcessDiscount;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseDiscountList.DiscountList;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseDiscountList.ResponseDiscountList;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseProcessDiscount.ResponseDiscount;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseProcessDiscount.ResponseProcessDiscount;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OffersEatActivity extends BaseMarketPlaceFcmActivity implements SelectedDiscountList {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_apply)
    TextView tvApply;
    String text = "Discount";
    @BindView(R.id.rv_offers_list)
    RecyclerView rvOffersList;
    @BindView(R.id.et_coupon)
    EditText etCoupon;
    DiscountListAdapter discountListAdapter;
    Context context;
    WhiteProgressDialog progressDialog;
    /**
     * Parsed with Integer.valueOf in getListOfDiscounts, so the "shop_id" extra must be a numeric
     * string.
     */
    String shopId;
    /**
     * Both are 0 when their int extras are missing.
     */
    int totalAmt,  deliveryCharges;
    SelectedDiscountList listener;
    /**
     * discountId is set only when a list entry is chosen, so a typed coupon is sent with the last
     * chosen id, or null if none was chosen; orderAmount must be numeric for Integer.valueOf.
     */
    String discountId, orderAmount;
    SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers_eat);
        ButterKnife.bind(this);
        context = this;
        sharedPref = new SharedPref();
        listener = this;
        String s = text.replace("count", "<font color='#000000'>count</font>");
        tvTitle.setText(Html.fromHtml(s));

        shopId = getIntent().getStringExtra("shop_id");
        totalAmt = getIntent().getIntExtra("total_amount",0);
        orderAmount = getIntent().getStringExtra("order_total_price");
        deliveryCharges = getIntent().getIntExtra("delivery_charge",0);

        progressDialog = new WhiteProgressDialog(context, 0);
        progressDialog.show();
        // The layout manager is set now, and the adapter is attached only when the list arrives.
        rvOffersList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        getListOfDiscounts();
    }

    /**
     * Asks for the shop's discounts, always with industry type 2, and shows them only when the
     * response status is true.
     */
    private void getListOfDiscounts() {
        RequestDiscount requestDiscount = new RequestDiscount();
        requestDiscount.setShopId(Integer.valueOf(shopId));
        requestDiscount.setIndustryType(2);
        ApiClient.getClient().create(ApiInterface.class).getDiscountList(requestDiscount).enqueue(new Callback<ResponseDiscountList>() {
            @Override
            public void onResponse(Call<ResponseDiscountList> call, Response<ResponseDiscountList> response) {
                progressDialog.dismiss();
                // The body is null on an error status, so nothing is shown then.
                if (response.body() == null) {
                    return;
                }
                List<DiscountList> discountLists = response.body().getResponse();

                Log.e("response", response.code() + "==" + String.valueOf(response.body()));

                // A false status leaves the list empty and shows no message.
                if (response.body().getStatus()) {
                    discountListAdapter = new DiscountListAdapter(context, discountLists, listener);
                    rvOffersList.setAdapter(discountListAdapter);

                }

            }
            @Override
            public void onFailure(Call<ResponseDiscountList> call, Throwable t) {
                progressDialog.dismiss();
                DialogUtils.showOkDialog(context, "Something went wrong, please try again", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Dialog) v.getTag()).dismiss();
                    }
                });
            }
        });
    }

    /**
     * iv_cart and et_coupon are bound here but match no case, so tapping them does nothing.
     */
    @OnClick({R.id.iv_cart, R.id.et_coupon, R.id.tv_apply, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_apply:
                String coupon = etCoupon.getText().toString();

                // Only an exactly empty field is refused; a name made only of spaces is still
                // sent.
                if (!coupon.equalsIgnoreCase("")) {
                    getProcessDiscount(coupon);
                } else {
                    DialogUtils.showOkDialog(context, "The discount name field is required", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Sends the order amount, total fare, delivery charges, discount name and id, and the user id,
     * and the server decides whether the discount applies.
     */
    private void getProcessDiscount(String name) {
        progressDialog.show();
        RequestProcessDiscount processDiscount = new RequestProcessDiscount();
        processDiscount.setOrderAmount(Integer.valueOf(orderAmount));
        processDiscount.setDiscountName(name);
        processDiscount.setTotalFare(totalAmt);
        processDiscount.setDeliveryCharges(deliveryCharges);
        processDiscount.setDiscountId(discountId);
        processDiscount.setUserId(sharedPref.getUserId());
        ApiClient.getClient().create(ApiInterface.class).getProcessDiscount(processDiscount).enqueue(new Callback<ResponseProcessDiscount>() {
            @Override
            public void onResponse(Call<ResponseProcessDiscount> call, Response<ResponseProcessDiscount> response) {
                progressDialog.dismiss();

                if (response.body() == null) {
                    return;
                }
                if (response.body().getStatus()) {
                    Log.e("response", response.message() + "==" + String.valueOf(response.body()) + "===" + response.code());

                    // The result is set only when the user taps OK, so leaving the dialog another
                    // way returns nothing to the caller.
                    DialogUtils.showOkWithoutDismissDialog(context, response.body().getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();

                            ResponseDiscount responseDiscount = response.body().getResponse();
                            Intent intent = new Intent();
                            // putExtra accepts ResponseDiscount only as a Serializable or
                            // Parcelable extra, and the caller reads it back under "discountList".
                            intent.putExtra("discountList", responseDiscount);
                            intent.putExtra("DISCOUNT_NAME", response.body().getResponse().getDiscountName());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });

                } else {
                    DialogUtils.showOkDialog(context, response.body().getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseProcessDiscount> call, Throwable t) {
                progressDialog.dismiss();
                DialogUtils.showOkDialog(context, "Something went wrong, please try again", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Dialog) v.getTag()).dismiss();
                    }
                });
            }
        });
    }

    /**
     * Acts only when the entry is now selected, so deselecting does nothing; the entry's id is
     * stored, and its name is sent as the discount name.
     */
    @Override
    public void getSeletedItem(int id, DiscountList discount) {
        if (discount.isSelected()) {
            discountId = discount.getDiscountId();
            getProcessDiscount(discount.getDiscountName());
        }
    }
}
