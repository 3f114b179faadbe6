/*
 * Lists the discounts a shop offers and applies one, either picked from the list or typed as a
 * coupon name, then returns the applied discount to the caller. onCreate reads the shop id and
 * amounts from the intent, shows the progress dialog and starts getListOfDiscounts, which fills
 * the RecyclerView with a DiscountListAdapter that reports picks back through getSeletedItem. Both
 * paths end in getProcessDiscount, which sends the order figures and the discount to the server.
 * Only after a true status and the user's OK does the activity set RESULT_OK with the discount
 * extras and finish; any other outcome keeps it open.
 */
package com.jalledex.customer.marketPlace.shop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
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

public class OfferShopActivity extends BaseMarketPlaceFcmActivity implements SelectedDiscountList {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_offers_list)
    RecyclerView rvOffersList;
    @BindView(R.id.et_coupon)
    EditText etCoupon;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Context context;
    DiscountListAdapter discountListAdapter;
    WhiteProgressDialog progressDialog;
    /**
     * shopId and orderAmount arrive as strings and are parsed with Integer.valueOf before sending,
     * so they must hold decimal integers.
     */
    String shopId, orderAmount;
    String text = "Discount";
    SelectedDiscountList listener;
    /**
     * Set only by getSeletedItem; a typed coupon is sent with whatever id was last selected, or
     * null if none was.
     */
    String discountId;
    SharedPref sharedPref;
    /**
     * Both default to 0 when the intent lacks "delivery_charge" or "total_amount".
     */
    int totalAmt, deliveryCharges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers_eat);
        ButterKnife.bind(this);
        context = this;
        sharedPref = new SharedPref();
        // The adapter receives this activity as its SelectedDiscountList callback.
        listener = this;
        // "Discount" becomes "Dis<font color='#000000'>count</font>", so the last five letters
        // render in black.
        String htmlString = text.replace("count", "<font color='#000000'>count</font>");
        tvTitle.setText(Html.fromHtml(htmlString));
        shopId = getIntent().getStringExtra("shop_id");
        orderAmount = getIntent().getStringExtra("order_total_price");
        deliveryCharges = getIntent().getIntExtra("delivery_charge", 0);
        totalAmt = getIntent().getIntExtra("total_amount", 0);


        progressDialog = new WhiteProgressDialog(context, 0);
        // Shown before the list request and dismissed in both of its callbacks.
        progressDialog.show();
        rvOffersList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        getListOfDiscounts();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getListOfDiscounts() {
        RequestDiscount requestDiscount = new RequestDiscount();
        // A missing or non-numeric shop_id throws NumberFormatException here, before any request
        // is made.
        requestDiscount.setShopId(Integer.valueOf(shopId));
        requestDiscount.setIndustryType(1);

        Call<ResponseDiscountList> responseDiscountListCall = ApiClient.getClient().create(ApiInterface.class).getDiscountList(requestDiscount);
        responseDiscountListCall.enqueue(new Callback<ResponseDiscountList>() {
            @Override
            public void onResponse(Call<ResponseDiscountList> call, Response<ResponseDiscountList> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    showErrorDialog("Unable to load discounts. Please try again.");
                    return;
                }
                List<DiscountList> discountList = response.body().getResponse();
                Log.e("response", response.code() + "==" + response.body());
                // A false status leaves the list empty with no message; only a non-null body with
                // a true status installs the adapter.
                if (response.body().getStatus()) {
                    discountListAdapter = new DiscountListAdapter(context, discountList, listener);
                    rvOffersList.setAdapter(discountListAdapter);
                }
            }

            @Override
            public void onFailure(Call<ResponseDiscountList> call, Throwable t) {
                progressDialog.dismiss();
                showErrorDialog("Unable to load discounts. Please try again.");
            }
        });
    }

    /**
     * The cart icon and coupon field are registered but have no case below, so their clicks do
     * nothing.
     */
    @OnClick({R.id.iv_cart, R.id.et_coupon, R.id.tv_apply, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_apply:
                String name = etCoupon.getText().toString();
                // Only an entirely empty field is rejected; text made only of spaces is sent as
                // the discount name.
                if (!name.equalsIgnoreCase("")) {
                    getProcessDiscount(name);
                } else {
                    DialogUtils.showOkDialog(context, "The discount name field is required", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Relies on the OK button's tag holding its Dialog; the cast throws
                            // otherwise.
                            Dialog dialog = (Dialog) view.getTag();
                            dialog.dismiss();
                        }
                    });
                }
                break;


        }
    }

    private void getProcessDiscount(String name) {
        // Reached from both the apply button and list picks, so it shows the progress dialog
        // itself.
        progressDialog.show();
        RequestProcessDiscount requestProcessDiscount = new RequestProcessDiscount();
        requestProcessDiscount.setOrderAmount(Integer.valueOf(orderAmount));
        requestProcessDiscount.setDiscountName(name);
        requestProcessDiscount.setTotalFare(totalAmt);
        requestProcessDiscount.setDeliveryCharges(deliveryCharges);
        requestProcessDiscount.setDiscountId(discountId);
        requestProcessDiscount.setUserId(sharedPref.getUserId());
        Call<ResponseProcessDiscount> responseProcessDiscountCall = ApiClient.getClient().create(ApiInterface.class).getProcessDiscount(requestProcessDiscount);
        responseProcessDiscountCall.enqueue(new Callback<ResponseProcessDiscount>() {
            @Override
            public void onResponse(Call<ResponseProcessDiscount> call, Response<ResponseProcessDiscount> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    showErrorDialog("Unable to apply the discount. Please try again.");
                    return;
                }
                if (response.body().getStatus()) {
                    Log.e("response", response.message() + "==" + response.body() + "===" + response.code());
                    DialogUtils.showOkDialog(context, response.body().getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Dialog dialog = (Dialog) view.getTag();
                            dialog.dismiss();
                            // The response is read when OK is tapped, after the network callback
                            // has returned; the ResponseDiscount extra must be Parcelable or
                            // Serializable for putExtra to accept it.
                            ResponseDiscount discountListOnProcess = response.body().getResponse();
                            Intent intent = new Intent();
                            intent.putExtra("discountList", discountListOnProcess);
                            intent.putExtra("DISCOUNT_NAME", response.body().getResponse().getDiscountName());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });

                } else {
                    // A false status shows the server's reason and keeps the screen open for
                    // another attempt.
                    DialogUtils.showOkDialog(context, response.body().getMessage(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Dialog dialog = (Dialog) view.getTag();
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseProcessDiscount> call, Throwable t) {
                progressDialog.dismiss();
                showErrorDialog("Unable to apply the discount. Please try again.");
            }
        });
    }

    @Override
    public void getSeletedItem(int position, DiscountList list) {
        // Only a selected item triggers an apply, using its id and its name.
        if (list.isSelected()) {
            discountId = list.getDiscountId();
            getProcessDiscount(list.getDiscountName());
        }
    }

    /**
     * Hides the keyboard through the decor view's window token; HIDE_NOT_ALWAYS leaves it open if
     * the user forced it shown.
     */
    public void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getWindow().getDecorView();
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * One-button error dialog shared by both network paths when the body is null or the call
     * fails.
     */
    private void showErrorDialog(String message) {
        DialogUtils.showOkDialog(context, message, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = (Dialog) view.getTag();
                dialog.dismiss();
            }
        });
    }
}
