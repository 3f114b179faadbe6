/*
 * Lists the user's hub drop-off pins in a paged RecyclerView and lets the user verify one by
 * entering a PIN. onResume and swipe-to-refresh both reset the list, offset and loading flag, then
 * fetch the first page. A scroll listener fetches the next page of ten once the last row is on
 * screen and the previous page came back with a true status. A row's verify action reaches
 * clickOnVerifyPin through VerifyPinListener, which stores the payment status and journey id that
 * the PIN dialog later sends to the verify endpoint. A successful verification resets paging and
 * reloads from offset zero.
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
import com.jalledex.customer.adapter.hubadapters.HubDropOffPinAdapter;
import com.jalledex.customer.model.hubPins.hubPickupPin.hubDropOffPin.HubDropOffPinInitRes;
import com.jalledex.customer.model.hubPins.hubPickupPin.hubDropOffPin.HubDropOffPinRes;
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

/**
 * Serves as its own VerifyPinListener, which is handed to the adapter, and as the pull-to-refresh
 * listener.
 */
public class HubDropoffPinsFragment extends Fragment implements VerifyPinListener, SwipeRefreshLayout.OnRefreshListener {
    HubDropOffPinAdapter hubDropOffPinAdapter;
    @BindView(R.id.rv_drop_off_pin)
    RecyclerView rvDropoffPin;
    @BindView(R.id.tv_no_response)
    TextViewJalleDex tvNoResponse;
    @BindView(R.id.ll_loadmore)
    LinearLayout llLoadMore;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    Context mContext;
    int firstVisibleItem;
    SharedPref sharedPref;
    VerifyPinListener verifyPinListener;
    boolean isFromLoadMore;
    ArrayList<HubDropOffPinRes> pinResArrayList;
    /**
     * paymentStatus and journeyId hold the values from the last clickOnVerifyPin call; they stay
     * empty until a row is tapped and are read when the dialog's confirm button is pressed.
     */
    String paymentStatus = "";
    String journeyId = "";
    /**
     * Overwritten by the scroll listener on every downward scroll; they only feed the end-of-list
     * check.
     */
    int visibleItemCount, totalItemCount;
    private int pastVisiblesItems;

    /**
     * limit is the page size sent to the server; offset is the index of the first requested row
     * and grows by 10 per extra page, so the third page asks for offset 20.
     */
    private int limit = 10;
    private int offset = 0;
    /**
     * Set true only after a response with a true status and cleared just before the next page
     * request, so scrolling cannot start another page until that request succeeds. A false status
     * or a failure leaves it false, which stops further paging until a refresh or resume.
     */
    private boolean loading = false;
    private LinearLayoutManager mLayoutManager;

    /**
     * Records whether earlier pages already showed rows, so that a false status on a later page
     * keeps the list instead of showing the empty message.
     */
    boolean isDataExist = false;
    private WhiteProgressDialog progressDialog;
    private int previousTotal = 0;
    private int visibleThreshold = 5;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hub_dropoff_pins, container, false);
        // Fills the four bound view fields; it must run before any of them is used below.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        verifyPinListener = this;
        sharedPref = new SharedPref();
        swipeRefreshLayout.setOnRefreshListener(this);
        // The list must exist before setRecyclerView, which hands it to the adapter.
        pinResArrayList = new ArrayList<>();
        // One dialog instance is shared by the list and verify requests.
        progressDialog = new WhiteProgressDialog(getActivity(), 0);
        setRecyclerView();
        return view;
    }

    /**
     * Sets up a vertical list backed by pinResArrayList and adds the infinite-scroll trigger.
     */
    private void setRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvDropoffPin.setLayoutManager(mLayoutManager);
        hubDropOffPinAdapter = new HubDropOffPinAdapter(mContext, pinResArrayList,
                verifyPinListener);
        rvDropoffPin.setAdapter(hubDropOffPinAdapter);
        rvDropoffPin.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls count, so an initial layout pass or an upward scroll never
                // loads a page.
                if (dy > 0) { //check for scroll down
                    visibleItemCount = mLayoutManager.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // Example: 6 rows visible, first visible position 4, 10 items loaded, so 6
                        // + 4 >= 10 and the next page is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            // Cleared before the request so later scroll events in the same
                            // gesture cannot request the page again.
                            loading = false;
                            llLoadMore.setVisibility(View.VISIBLE);
                            progressDialog.dismiss();
                            // Moves the window by a fixed 10: 0, then 10, then 20.
                            offset = offset + 10;

                            callDropOffPinApi();
                        }
                    }
                }
            }
        });
    }

    /**
     * Requests one page (limit, offset) for the stored user id and appends the returned rows to
     * pinResArrayList. Every response or failure stops the refresh spinner, closes the progress
     * dialog and hides the load-more footer.
     */
    private void callDropOffPinApi() {
        progressDialog.show();
        // A first-page request forgets earlier pages so an empty result shows the server message.
        if (offset == 0) isDataExist = false;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_id", sharedPref.getUserId());
        hashMap.put("isPickup", "100");
        hashMap.put("limit", limit);
        hashMap.put("offset", offset);
        ApiInterface apiInterface =  ApiClient.getClient().create(ApiInterface.class);
        Call<HubDropOffPinInitRes> call =  apiInterface.callHubDropOffPinApi(hashMap);
        call.enqueue(new Callback<HubDropOffPinInitRes>() {
            @Override
            public void onResponse(Call<HubDropOffPinInitRes> call, Response<HubDropOffPinInitRes> response) {
                // Stops the pull-to-refresh spinner whichever path started the request: swipe,
                // resume, scroll or a reload after verification.
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);

                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    HubDropOffPinInitRes hubDropOffPinInitRes = response.body();
                    // A true status appends rows in server order and re-arms loading so scrolling
                    // can ask for the next page.
                    if (hubDropOffPinInitRes.getStatus()) {
                        loading = true;
                        for (int i = 0; i < hubDropOffPinInitRes.getHubDropOffPinResList().size(); i++) {
                            pinResArrayList.add(hubDropOffPinInitRes.getHubDropOffPinResList().get(i));
                        }
                        isDataExist =true;
                        rvDropoffPin.setVisibility(View.VISIBLE);
                        if (pinResArrayList.size() > 0) {
                        isDataExist=true;
                        tvNoResponse.setVisibility(View.GONE);
                        rvDropoffPin.setVisibility(View.VISIBLE);
                        // The adapter gets the whole accumulated list each time, so after a reset
                        // it switches to the freshly created list.
                        hubDropOffPinAdapter.setData(pinResArrayList,verifyPinListener);
                    }
                    }
                    else {
                        // A false status after earlier pages marks the end of paging: the list
                        // stays and the message stays hidden. With no earlier rows, the list is
                        // hidden and the server message is shown instead.
                        if(isDataExist) {
                            rvDropoffPin.setVisibility(View.VISIBLE);
                            tvNoResponse.setVisibility(View.GONE);
                            tvNoResponse.setText(hubDropOffPinInitRes.getMessage());
                        }else {
                            rvDropoffPin.setVisibility(View.GONE);
                            tvNoResponse.setVisibility(View.VISIBLE);
                            tvNoResponse.setText(hubDropOffPinInitRes.getMessage());
                        }
                    }
                }
                // Runs after every response, including an unsuccessful HTTP status, which
                // otherwise changes nothing on screen.
                llLoadMore.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(Call<HubDropOffPinInitRes> call, Throwable t) {
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                progressDialog.dismiss();
                llLoadMore.setVisibility(View.GONE);
                Log.e("callHubPinApi", " : onFailure " + t.getMessage());
            }
        });
    }


    /**
     * Shows a borderless PIN dialog that closes on an outside touch. Confirming with a non-empty
     * PIN closes it and sends the trimmed PIN together with the stored paymentStatus and
     * journeyId; an empty PIN keeps it open and shows a toast. The dialog is returned already
     * shown.
     */
    public Dialog showVerifyPinDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.verify_pin);
        dialog.setCanceledOnTouchOutside(true);
        TextView confirmPin = dialog.findViewById(R.id.tv_confirm_pin);
        PinView pinVerify = dialog.findViewById(R.id.et_verify_pin);
        confirmPin.setTag(dialog);
        pinVerify.setTag(dialog);
        confirmPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(pinVerify.getText().toString())) {
                    dialog.dismiss();
                    String enterPin = pinVerify.getText().toString().trim();
                    callVerifyDropOffPinApi(paymentStatus, journeyId, enterPin);
                } else {
                    Toast.makeText(context, "Please Enter Pin", Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Adapter callback for a row's verify action; the values must be stored before the dialog
     * opens because its confirm handler reads the fields, not parameters.
     */
    @Override
    public void clickOnVerifyPin(String paymentstatus, String jourenyid) {
        this.paymentStatus = paymentstatus;
        this.journeyId = jourenyid;
        showVerifyPinDialog(mContext);
    }

    /**
     * Posts the status, journey id and entered PIN to the verify endpoint. A true status shows an
     * OK dialog that reloads the list; a false status toasts the server message, and an
     * unsuccessful HTTP status toasts a fixed retry message.
     */
    private void callVerifyDropOffPinApi(String paymentStatus, String journeyId, String dropOffPin) {
        progressDialog.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("payment_status", paymentStatus);
        hashMap.put("journey_receiver_id", journeyId);
        hashMap.put("drop_off_collection_pin", dropOffPin);
        ApiInterface apiInterface =  ApiClient.getClient().create(ApiInterface.class);
        Call<VerifyPinRes> call = apiInterface.callverifyPins(hashMap);
        call.enqueue(new Callback<VerifyPinRes>() {
            @Override
            public void onResponse(Call<VerifyPinRes> call, Response<VerifyPinRes> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    VerifyPinRes verifyPinRes = response.body();
                    if (verifyPinRes.getStatus()) {
                        DialogUtils.showOkWithoutDismissDialog(mContext,
                                verifyPinRes.getMessage(),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Expects the clicked OK view's tag to hold its dialog.
                                        Dialog dialog = (Dialog) view.getTag();
                                        dialog.dismiss();
                                        // Resets to the first page so the list reflects the
                                        // verified pin.
                                        pinResArrayList=new ArrayList<>();
                                        limit=10;
                                        offset=0;
                                        callDropOffPinApi();
                                    }
                                });
                    } else {
                        Toast.makeText(mContext, verifyPinRes.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "Unable to verify pin, please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VerifyPinRes> call, Throwable t) {
                // A failure only logs; no message is shown to the user.
                progressDialog.dismiss();

                Log.e("callVeriHubPin", " : onFailure " + t.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        pinResArrayList = new ArrayList<>();
        loading = false;
        limit = 10;
        offset = 0;
        callDropOffPinApi();
    }

    @Override
    public void onRefresh() {
        pinResArrayList = new ArrayList<>();
        loading = false;
        limit = 10;
        offset = 0;
        callDropOffPinApi();
    }
}
