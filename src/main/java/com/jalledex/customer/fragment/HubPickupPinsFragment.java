/*
 * Shows the signed-in user's hub pickup pins in a paged list and lets the user verify a pin for a
 * journey. callPickupPinApi posts the user id, limit and offset, then appends each successful page
 * to pinResArrayList, which goes to HubPinsAdapter. A scroll listener asks for the next page once
 * the last row is on screen. The adapter reports a verify tap through clickOnVerifyPin, which
 * stores the payment status and journey id; the pin dialog's confirm sends them with the typed
 * pin. onResume, onRefresh and a confirmed verification each reset the list and offset, then
 * reload from the first page.
 */
package com.jalledex.customer.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chaos.view.PinView;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.hubadapters.HubPinsAdapter;
import com.jalledex.customer.model.hubPins.hubPickupPin.HubPinRes;
import com.jalledex.customer.model.hubPins.hubPickupPin.ShapHubPinInitRes;
import com.jalledex.customer.model.hubPins.verifyPin.VerifyPinRes;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.newDeliveryFLow.interfaces.VerifyPinListener;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.WhiteProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HubPickupPinsFragment extends Fragment implements VerifyPinListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_pickup_pin)
    RecyclerView rvPickupPin;
    @BindView(R.id.tv_no_response)
    TextViewJalleDex tvNoResponse;
    @BindView(R.id.ll_loadmore)
    LinearLayout llLoadMore;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Replaced by a new list on every reload; the adapter only receives the new list through
     * setData once a page arrives.
     */
    ArrayList<HubPinRes> pinResArrayList;
    HubPinsAdapter hubPinsAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Scroll metrics the listener reads on each downward scroll: the first visible position, how
     * many rows are on screen, and how many rows the adapter holds.
     */
    private int pastVisiblesItems;
    int visibleItemCount;
    int totalItemCount;
    private WhiteProgressDialog progressDialog;
    Context mContext;
    SharedPref sharedPref;
    boolean isFromLoadMore;

    /**
     * Set by clickOnVerifyPin and read when the pin dialog is confirmed, so a confirm always sends
     * the values of the row tapped last.
     */
    String paymentStatus = "", journeyId = "";

    /**
     * Holds this fragment; it is passed to the adapter with each setData call so that row taps
     * reach clickOnVerifyPin.
     */
    VerifyPinListener verifyPinListener;


    private int limit = 10; //page size sent to the server
    private int offset = 0; //index of the first item to fetch

    /**
     * Gates scroll paging. It becomes true only after a successful page and is cleared as soon as
     * the next page is requested, and by onResume and onRefresh. One scroll burst therefore starts
     * at most one request.
     */
    private boolean loading = false;
    /**
     * Once any successful page of the current load has arrived, a later false status keeps the
     * list on screen instead of switching to the message view.
     */
    boolean isDataExist = false;
    int firstVisibleItem;
    private int previousTotal = 0;
    private int visibleThreshold = 5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hub_pickup_pins, container, false);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        verifyPinListener = this;
        pinResArrayList = new ArrayList<>();
        sharedPref = new SharedPref();
        swipeRefreshLayout.setOnRefreshListener(this);
        // The same progress dialog is shown and dismissed by both API calls.
        progressDialog = new WhiteProgressDialog(getActivity(), 0);
        setRecyclerView();
        return view;
    }

    private void setRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPickupPin.setLayoutManager(mLayoutManager);
        hubPinsAdapter = new HubPinsAdapter(mContext, pinResArrayList,this);
        // set the adapter object to the Recyclerview
        rvPickupPin.setAdapter(hubPinsAdapter);
        // Loads the next page when the user scrolls down and the last adapter row is visible. For
        // example, 10 rows with the first visible at position 6 and 4 rows on screen gives 6 + 4
        // >= 10, so a load starts.
        rvPickupPin.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    // Clearing loading before the call stops later scroll events from firing again
                    // until a successful response sets it back.
                    if (loading)
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            llLoadMore.setVisibility(View.VISIBLE);
                            progressDialog.dismiss();
                            // Steps by 10 to match limit; after the first page, offset goes from 0
                            // to 10 and asks for rows 10 to 19.
                            offset = offset + 10;
                            callPickupPinApi();
                        }
                }
            }
        });
    }

    private void callPickupPinApi() {
        progressDialog.show();
        // A first-page load starts with no data shown, so a false status on it switches to the
        // message view.
        if (offset == 0) isDataExist = false;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", sharedPref.getUserId());
        hashMap.put("isPickup", "101");
        hashMap.put("limit", limit);
        hashMap.put("offset", offset);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ShapHubPinInitRes> call = apiInterface.callHubPickupPinApi(hashMap);
        call.enqueue(new Callback<ShapHubPinInitRes>() {
            @Override
            public void onResponse(Call<ShapHubPinInitRes> call, Response<ShapHubPinInitRes> response) {

                // Stops the pull-to-refresh spinner whether or not this call came from a swipe.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);

                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    ShapHubPinInitRes shapHubPinInitRes = response.body();
                    // On a true status the page's items are appended in server order after the
                    // rows from earlier pages.
                    if (shapHubPinInitRes.getStatus()) {
                        loading = true;
                        for (int i = 0; i < shapHubPinInitRes.getHubPinResList().size(); i++) {
                            pinResArrayList.add(shapHubPinInitRes.getHubPinResList().get(i));
                        }

                        isDataExist=true;
                        rvPickupPin.setVisibility(View.VISIBLE);

                        // Both branches hand the list to the adapter; only a non-empty list also
                        // hides the message view.
                        if (pinResArrayList.size() > 0) {
                            isDataExist=true;
                            tvNoResponse.setVisibility(View.GONE);
                            rvPickupPin.setVisibility(View.VISIBLE);
                            hubPinsAdapter.setData(pinResArrayList,verifyPinListener);
                        } else {
                            hubPinsAdapter.setData(pinResArrayList,verifyPinListener);
                        }

                    } else {
                        // If rows are already shown because a later page came back false, the list
                        // stays and the message goes onto the hidden view. On a first page, the
                        // message replaces the list.
                        if (isDataExist) {
                            rvPickupPin.setVisibility(View.VISIBLE);
                            tvNoResponse.setVisibility(View.GONE);
                            tvNoResponse.setText(shapHubPinInitRes.getMessage());
                        }else {
                            rvPickupPin.setVisibility(View.GONE);
                            tvNoResponse.setVisibility(View.VISIBLE);
                            tvNoResponse.setText(shapHubPinInitRes.getMessage());
                        }

                    }
                }
                // Hidden after every response, including a non-2xx reply, which otherwise changes
                // nothing on screen.
                llLoadMore.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ShapHubPinInitRes> call, Throwable t) {
                // A network failure only clears the loaders and logs. loading stays false, so
                // paging resumes only after onResume, a swipe refresh or a verification reload.
                progressDialog.dismiss();
                llLoadMore.setVisibility(View.GONE);
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                Log.e("callHubPinApi", " : onFailure " + t.getMessage());
            }
        });
    }

    /**
     * Builds and shows an untitled dialog with a transparent background. An empty pin leaves it
     * open with a toast; any other input closes it and posts the stored payment status and journey
     * id with the trimmed pin.
     */
    public Dialog showVerifyPinDialog(Context mContext) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.verify_pin);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_confirm_pin = (TextView) dialog.findViewById(R.id.tv_confirm_pin);
        final PinView etPin = (PinView) dialog.findViewById(R.id.et_verify_pin);

        tv_confirm_pin.setTag(dialog);
        etPin.setTag(dialog);
        tv_confirm_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is tested before trimming, so a pin made only of spaces is sent as an
                // empty string.
                if (!TextUtils.isEmpty(etPin.getText().toString())) {
                    dialog.dismiss();
                    String mPin = etPin.getText().toString().trim();
                    callVerifyPickupPinApi(paymentStatus,journeyId,mPin);
                } else {
                    Toast.makeText(mContext, "Please Enter Pin", Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();

        return dialog;
    }

    /**
     * Posts payment_status, journey_id and pickup_collection_pin. A true status opens a
     * confirmation whose OK reloads from the first page. A false status toasts the server's
     * message, a non-2xx reply toasts a fixed text, and a failure is only logged.
     */
    private void callVerifyPickupPinApi(String paymentStatus, String journeyId, String mPin) {
        progressDialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("payment_status", paymentStatus);
        hashMap.put("journey_id", journeyId);
        hashMap.put("pickup_collection_pin", mPin);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<VerifyPinRes> call = apiInterface.callverifyPins(hashMap);
        call.enqueue(new Callback<VerifyPinRes>() {
            @Override
            public void onResponse(Call<VerifyPinRes> call, Response<VerifyPinRes> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    VerifyPinRes verifyPinRes = response.body();
                    if (verifyPinRes.getStatus()) {
                        DialogUtils.showOkWithoutDismissDialog(mContext, verifyPinRes.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Dialog) v.getTag()).dismiss();
                                // A fresh list and offset 0 make callPickupPinApi clear
                                // isDataExist and rebuild from the first page.
                                pinResArrayList = new ArrayList<>();
                                limit = 10;
                                offset = 0;
                                callPickupPinApi();
                            }
                        });
                    } else {
                        Toast.makeText(mContext, verifyPinRes.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "Unable to verify pin", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<VerifyPinRes> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("callVeriHubPin", " : onFailure " + t.getMessage());
            }
        });
    }

    @Override
    public void clickOnVerifyPin(String paymentStatus, String journeyId) {
        this.paymentStatus = paymentStatus;
        this.journeyId = journeyId;
        showVerifyPinDialog(mContext);
    }

    @Override
    public void onResume() {
        super.onResume();
        pinResArrayList = new ArrayList<>();
        loading = false;
        limit = 10;
        offset = 0;
        callPickupPinApi();
    }

    @Override
    public void onRefresh() {
        pinResArrayList = new ArrayList<>();
        loading = false;
        limit = 10;
        offset = 0;
        callPickupPinApi();
    }
}
