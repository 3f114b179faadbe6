package com.jalledex.customer.map.moreDetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.server.HTTPRequest;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.adapter.VehicleAdapter;
import com.jalledex.customer.base.ParentActivity;
import com.jalledex.customer.interfaces.AddMoreDetailClickListener;
import com.jalledex.customer.interfaces.ReceiverParcelSubmitListner;
import com.jalledex.customer.interfaces.VehicleAdapterListener;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.map.MapActivity;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.marketPlace.LandingPageActivity;
import com.jalledex.customer.model.VehicleModel;
import com.jalledex.customer.model.journeyDto.journeyReq.DropOff;
import com.jalledex.customer.model.journeyDto.journeyReq.ParcelDataList;
import com.jalledex.customer.model.nearDriverRes.NearDriverRes;
import com.jalledex.customer.model.nearDriverRes.NearDriversAllRes;
import com.jalledex.customer.model.quataionDto.quatationRes.EstimatedBill;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationRes;
import com.jalledex.customer.model.rateListDto.RateList;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreDetailActivity extends ParentActivity implements VehicleSelectListener,
        RadioGroup.OnCheckedChangeListener,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener, DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener,
        HttpConnector.HttpResponseListener, VehicleAdapterListener, AddMoreDetailClickListener,
        ReceiverParcelSubmitListner {

    /**
     * Static and public, so every instance shares it. createJourney reassigns it from mParcels
     * just before the journey request is built.
     */
    public static JSONArray mParcelArray;
    @BindView(R.id.tv_next_bottom)
    TextViewJalleDex tvNextBottom;
    @BindView(R.id.et_phoneNumber_reciever_2)
    EditText etPhoneNumberReciever2;
    @BindView(R.id.et_phoneNumber_reciever_3)
    EditText etPhoneNumberReciever3;
    @BindView(R.id.et_phoneNumber_reciever_4)
    EditText etPhoneNumberReciever4;
    @BindView(R.id.tv_add_more_detail_1)
    TextView tvAddMoreDetail1;
    @BindView(R.id.tv_parcel_name_1)
    TextView tvParcelName1;
    @BindView(R.id.tv_parcel_quantity_1)
    TextView tvParcelQuantity1;
    @BindView(R.id.tv_parcel_weight_1)
    TextView tvParcelWeight1;
    @BindView(R.id.ll_parcel_pickup_1)
    LinearLayout llParcelPickup1;
    @BindView(R.id.tv_add_more_detail_2)
    TextView tvAddMoreDetail2;
    @BindView(R.id.ll_parcel_pickup_2)
    LinearLayout llParcelPickup2;
    @BindView(R.id.tv_add_more_detail_3)
    TextView tvAddMoreDetail3;
    @BindView(R.id.ll_parcel_pickup_3)
    LinearLayout llParcelPickup3;
    @BindView(R.id.tv_add_more_detail_4)
    TextView tvAddMoreDetail4;
    @BindView(R.id.ll_parcel_pickup_4)
    LinearLayout llParcelPickup4;
    @BindView(R.id.tv_parcel_name_2)
    TextView tvParcelName2;
    @BindView(R.id.tv_parcel_quantity_2)
    TextView tvParcelQuantity2;
    @BindView(R.id.tv_parcel_weight_2)
    TextView tvParcelWeight2;
    @BindView(R.id.tv_parcel_name_3)
    TextView tvParcelName3;
    @BindView(R.id.tv_parcel_quantity_3)
    TextView tvParcelQuantity3;
    @BindView(R.id.tv_parcel_weight_3)
    TextView tvParcelWeight3;
    @BindView(R.id.tv_parcel_name_4)
    TextView tvParcelName4;
    @BindView(R.id.tv_parcel_quantity_4)
    TextView tvParcelQuantity4;
    @BindView(R.id.tv_parcel_weight_4)
    TextView tvParcelWeight4;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    ArrayList<VehicleModel> vehicleList;
    private String mSenderName;
    private String mReceiverName;
    private String mPaymentFromMe;
    private String mPickupFromMe;
    private String mIsInvoice;
    private String invoiceAmount;
    private String mParcelEstimatedValue;
    private Context mContext;
    private String mSenderJalleDex;
    private String mDestination;
    private String mTime;
    private String mSenderContact;
    private String mReceiverContact;
    private JSONArray mParcels;
    private String mDescription;
    private String mIsInsured;
    private String mSenderAddress;
    private String mRecieverAddress;
    private String mReceiverJalledex;

    private int paymentType;

    private String response;
    SharedPref sharedPref;
    RateList rateListModel;
    QuatationRes quatationRes;
    HashMap<String, NearDriverRes> availableDrivers;
    ArrayList<ParcelDataList> parcelPopupDataList;
    ArrayList<NearDriverRes> nearDriverList;
    ArrayList<DropOff> dropOffsList;
    private Intent intent;
    double walletAmount = 0;
    private Dialog journeyDialog;
    String nightChargeMsg = "";

    private String isPaymentFromWallet = "100";
    private Dialog mVehicleDialog;
    RecyclerView rvVehicle;
    String discountName;


     /**
      * The scroll is posted to the view's queue so it runs after layout. height is an absolute y
      * offset inside scrollView, and x is always reset to 0.
      */
     private void focusOnViewForReciever(final View view,final int height) {

        view.post(new Runnable() {


            @Override
            public void run() {
                scrollView.scrollTo(0, height);
                Util.showLogE("receiverHeight", height+"==");
            }
        });
    }

    /**
     * The button is disabled before the request starts. The ten-second re-enable is timed, not
     * tied to the response, so it fires whether the request succeeds or fails.
     */
    private void replyFromReciver(){
        tvNextBottom.setEnabled(false);
        createJourney();
        // Re-enable the button after ten seconds to block repeated submissions
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvNextBottom.setEnabled(true);
            }
        },10000);
    }

    // Prefixes a leading zero to ten-digit numbers
    private String addZero(String s) {
        // Example: "8123456789" becomes "08123456789". Lengths other than 10 pass through
        // unchanged, and a null argument throws.
        return s.length() == 10 ? "0" + s : s;
    }

    /**
     * Builds and posts the journey request. Contacts are normalised before they are passed in.
     * quatationRes must hold at least one estimated bill, because its delivery type id is taken
     * from entry 0. LocationDao must already have pickup and drop points, or the call throws.
     */
    private void createJourney() {
        mSenderContact = addZero(mSenderContact);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The JSONArray constructor taking an Object exists only from KitKat on. Below
                // that, mParcelArray keeps whatever value it held before, and that value is what
                // gets sent.
                mParcelArray = new JSONArray(mParcels);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mReceiverContact = addZero(mReceiverContact);

        // A new connector is made per request. The listener is set before execution so the
        // response reaches this activity.
        HttpConnector http = new HttpConnector(this, null, DialogUtils.createProgressDialog(this, 0));
        http.setHttpResponseListener(this);

        // The vehicle sent is Const.vehiclePoss + 1. vehicleListener stores the vehicle id in
        // vehiclePoss, so picking id 3 sends "4".
        http.executeAsyncTask("User/Journey/requestJourneyNew", 10, "post", false,
                HTTPRequest.createJourneyNew(((EstimatedBill) quatationRes.getEstimatedBillList().get(0)).getTypeDeliveryId(), this.dropOffsList, new SharedPref().getUserId(), Const.estimateTime + "", mTime, Const.distance + "", (Const.vehiclePoss + 1) + "", mDescription,
                        mSenderAddress, mDestination, LocationDao.getInstance().PickLatLng.latitude + "", LocationDao.getInstance().PickLatLng.longitude + "", LocationDao.getInstance().getDropLatLng().latitude + "", LocationDao.getInstance().getDropLatLng().longitude + "",
                        mIsInsured, mReceiverJalledex, mSenderName, mSenderContact, mReceiverName, mReceiverContact, mPaymentFromMe, mPickupFromMe, mParcelEstimatedValue, mParcelArray, mSenderJalleDex, mRecieverAddress, mSenderAddress,
                        mIsInvoice, invoiceAmount + "", paymentType + "", isPaymentFromWallet, discountName), null, 1, true);
    }

    /**
     * ALWAYS_HIDDEN keeps the soft keyboard hidden whenever this window takes focus.
     */
    private void hideSoftKey() {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * super.onBackPressed() runs first. When a journey dialog exists, this also clears every map
     * marker and the shared LocationDao, then restarts the landing page. pickUpMarker is removed
     * without a null check, so it must be set whenever journeyDialog is.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Const.isFromMoreDetail=true;
        if (journeyDialog != null) {
            journeyDialog.dismiss();
            Intent intent = new Intent(getApplicationContext(), LandingPageActivity.class);
            MapActivity.pickUpMarker.remove();
            if (MapActivity.dropOffMarker != null)
                MapActivity.dropOffMarker.remove();
            if (MapActivity.dropOffMarker2 != null)
                MapActivity.dropOffMarker2.remove();
            if (MapActivity.dropOffMarker3 != null)
                MapActivity.dropOffMarker3.remove();
            if (MapActivity.dropOffMarker4 != null)
                MapActivity.dropOffMarker4.remove();
            // Dropping the shared instance goes with removing the markers, so the old pickup and
            // drop points are cleared together.
            LocationDao.instance = null;
            Const.isFromMoreDetail=true;
            // The flag is persisted in SharedPref as well as set on Const, because the static
            // value does not outlive the process.
            new SharedPref().setValueFromMoreDetail(true);
            // NEW_TASK with CLEAR_TASK discards the whole existing task, so the landing page
            // becomes the only activity on the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else
            finish();
    }

    /**
     * pos indexes vehicleList as built by setVehicle. Both the vehicle id and the max load must
     * parse as integers.
     */
    @Override
    public void vehicleListener(int pos) {
        mVehicleDialog.dismiss();
        mVehicleTypeId = Integer.parseInt(vehicleList.get(pos).getVehicleId());
        Const.vehiclePoss = mVehicleTypeId ;
        Const.vehicleMaxWeight = Integer.parseInt(vehicleList.get(pos).getMaxLoad());
        tvMaxLoad.setText(vehicleList.get(pos).getMaxLoad());
    }

    /**
     * The call is asynchronous and updates nearDriverList only when the body is present and its
     * status is true. On any other result, the previous list, possibly null, stays in place.
     */
    void callNearestDriverApi(){
        HashMap<String , String > map = new HashMap();
        map.put("lat",new SharedPref().getPickupLat());
        map.put("lon",new SharedPref().getPickupLon());

        ApiClient.getClient().create(ApiInterface.class).getNearDrivers(map).enqueue(new Callback<NearDriversAllRes>() {
            @Override
            public void onResponse(Call<NearDriversAllRes> call, Response<NearDriversAllRes> response) {
                NearDriversAllRes res = response.body();
                if(res != null && res.getStatus()){
                    nearDriverList = res.getNearDriverRes();
                }

            }

            @Override
            public void onFailure(Call<NearDriversAllRes> call, Throwable t) {
                Log.e("neardriverRes",t.getMessage());
            }
        });
    }

    /**
     * Keys are the 1-based position in nearDriverList as a string. A type is offered only if it
     * has at least one driver and Const.totalValue does not exceed its max load. Example:
     * totalValue 25 with max loads "20" and "50" leaves only key "2". nearDriverList must already
     * be filled by callNearestDriverApi.
     */
    private void getAvailableVehicle() {
        availableDrivers = new HashMap<>();
        for (int i = 0; i < nearDriverList.size(); i++) {
            if (nearDriverList.get(i).getDrivers().size() > 0) {
                String vehicle = (i+1)+"";
                // getMaxLoad must be an integer string, or parseInt throws NumberFormatException.
                int maxload = Integer.parseInt(nearDriverList.get(i).getMaxLoad());
                if(Const.totalValue<=maxload)
                availableDrivers.put(vehicle, nearDriverList.get(i));
            }
        }
        if (availableDrivers.size() > 0) {
            setVehicle();
        } else {
            DialogUtils.showOkDialog(mContext, getResources().getString(R.string.overloadMsg), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Dialog) v.getTag()).dismiss();
                }
            });
        }
    }

    private void setVehicle() {
        vehicleList = new ArrayList<>();
        // HashMap iteration order is unspecified, so the dialog's vehicle order need not follow
        // the keys.
        for (String s:availableDrivers.keySet()){
            // Vehicle type ids outside 1 to 6 keep icon 0.
            int icon = 0;
            int type = Integer.parseInt(availableDrivers.get(s).getVehicleTypeId());
            switch (type){
            case 1:
                icon = R.drawable.ic_cycle;
                break;

                case 2:
                    icon = R.drawable.ic_scooter;
                    break;
                case 3:
                    icon = R.drawable.ic_auto;
                    break;
                case 4:
                    icon = R.drawable.ic_car;
                    break;
                case 5:
                    icon = R.drawable.ic_truck;
                    break;
                case 6:
                    icon = R.drawable.ic_roller;
                    break;

            }
            vehicleList.add(new VehicleModel(icon,availableDrivers.get(s).getVehicleType(),availableDrivers.get(s).getVehicleTypeId(),availableDrivers.get(s).getMaxLoad()));
        }
        if(vehicleList.size()>0)
            setVehicleDialog(vehicleList);
        else
            DialogUtils.showOkDialog(this, "No vehicles available try again latter.", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Dialog) v.getTag()).dismiss();
                    finish();
                }
            });
    }

    /**
     * A new dialog replaces mVehicleDialog on every call. An outside touch does not close it; only
     * the close icon or picking a vehicle in vehicleListener does.
     */
    private void setVehicleDialog(ArrayList<VehicleModel> vehicleList) {
        mVehicleDialog = new Dialog(mContext);
        mVehicleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mVehicleDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mVehicleDialog.setCanceledOnTouchOutside(false);
        mVehicleDialog.setContentView(R.layout.popup_vehicle_dilaog);

        ImageView close = (ImageView) mVehicleDialog.findViewById(R.id.iv_close_vehicle);
        TextView tvError = (TextView)mVehicleDialog.findViewById(R.id.tv_error);
        rvVehicle = (RecyclerView) mVehicleDialog.findViewById(R.id.rv_vehicle);

        rvVehicle.setLayoutManager(new LinearLayoutManager(this));

        VehicleAdapter adapter = new VehicleAdapter(this,vehicleList,this);

        rvVehicle.setAdapter(adapter);


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVehicleDialog.dismiss();
            }
        });

        mVehicleDialog.show();
    }

    /**
     * Both extras are cast directly, so they must have been put under these keys with these types.
     * The stored wallet amount must parse as a double, or parseDouble throws.
     */
    void getInitData(){
        sharedPref = new SharedPref();
        rateListModel =(RateList)getIntent().getSerializableExtra("rate_list");
        quatationRes = (QuatationRes) getIntent().getSerializableExtra("quatationRes");
        nightChargeMsg = getIntent().getStringExtra("nightChargeMsg");
        walletAmount = Double.parseDouble(new SharedPref().getWalletAmount());
    }

    /**
     * Positions 1 to 4 select a parcel slot, and any other value is ignored. A slot is always
     * switched to its filled state with the given values.
     */
    @Override
    public void addMoreDetailClick(String parcelName, String parcelQty, String parcelWeight, int position) {
        switch (position) {

            case 1:
                setAddMoreDetailView1(1, parcelName, parcelQty, parcelWeight);
                break;
            case 2:
                setAddMoreDetailView2(1, parcelName, parcelQty, parcelWeight);
                break;
            case 3:
                setAddMoreDetailView3(1, parcelName, parcelQty, parcelWeight);
                break;
            case 4:
                setAddMoreDetailView4(1, parcelName, parcelQty, parcelWeight);
                break;
            default:
                break;
        }
    }

    /**
     * visible 0 shows the add prompt and hides the details, leaving their old text in place.
     * visible 1 shows the details with the given values. Other values change nothing.
     */
    void setAddMoreDetailView1(int visible, String name, String quantity, String weight) {
        switch (visible) {
            case 0:
                tvAddMoreDetail1.setVisibility(View.VISIBLE);
                llParcelPickup1.setVisibility(View.GONE);
                break;
            case 1:
                tvAddMoreDetail1.setVisibility(View.GONE);
                llParcelPickup1.setVisibility(View.VISIBLE);
                tvParcelName1.setText(name);
                tvParcelQuantity1.setText(quantity);
                tvParcelWeight1.setText(weight);
                break;
            default:
                break;
        }
    }

    /**
     * Same rules as slot 1, for slot 2.
     */
    void setAddMoreDetailView2(int visible, String name, String quantity, String weight) {
        switch (visible) {
            case 0:
                tvAddMoreDetail2.setVisibility(View.VISIBLE);
                llParcelPickup2.setVisibility(View.GONE);
                break;
            case 1:
                tvAddMoreDetail2.setVisibility(View.GONE);
                llParcelPickup2.setVisibility(View.VISIBLE);
                tvParcelName2.setText(name);
                tvParcelQuantity2.setText(quantity);
                tvParcelWeight2.setText(weight);
                break;
            default:
                break;
        }
    }

    /**
     * Same rules as slot 1, for slot 3.
     */
    void setAddMoreDetailView3(int visible, String name, String quantity, String weight) {
        switch (visible) {
            case 0:
                tvAddMoreDetail3.setVisibility(View.VISIBLE);
                llParcelPickup3.setVisibility(View.GONE);
                break;
            case 1:
                tvAddMoreDetail3.setVisibility(View.GONE);
                llParcelPickup3.setVisibility(View.VISIBLE);
                tvParcelName3.setText(name);
                tvParcelQuantity3.setText(quantity);
                tvParcelWeight3.setText(weight);
                break;
            default:
                break;
        }
    }

    /**
     * Same rules as slot 1, for slot 4.
     */
    void setAddMoreDetailView4(int visible, String name, String quantity, String weight) {
        switch (visible) {
            case 0:
                tvAddMoreDetail4.setVisibility(View.VISIBLE);
                llParcelPickup4.setVisibility(View.GONE);
                break;
            case 1:
                tvAddMoreDetail4.setVisibility(View.GONE);
                llParcelPickup4.setVisibility(View.VISIBLE);
                tvParcelName4.setText(name);
                tvParcelQuantity4.setText(quantity);
                tvParcelWeight4.setText(weight);
                break;
            default:
                break;
        }
    }

    /**
     * Puts all four slots back in the empty add-prompt state.
     */
    void initAddMoreDetail() {
        setAddMoreDetailView1(0, "", "", "");
        setAddMoreDetailView2(0, "", "", "");
        setAddMoreDetailView3(0, "", "", "");
        setAddMoreDetailView4(0, "", "", "");
    }

    /**
     * The add prompt opens a blank dialog. The add icon also passes parcelPopupDataList. The
     * update action passes the slot's current name, quantity and weight.
     */
    @OnClick({R.id.tv_update_parcel_1, R.id.tv_update_parcel_2, R.id.iv_contact_receiver_2, R.id.tv_update_parcel_3, R.id.iv_contact_receiver_3, R.id.tv_update_parcel_4, R.id.iv_contact_receiver_4, R.id.tv_add_more_detail_1, R.id.tv_add_more_detail_2, R.id.tv_add_more_detail_3, R.id.tv_add_more_detail_4, R.id.iv_add_parcel_detail_1, R.id.iv_add_parcel_detail_2, R.id.iv_add_parcel_detail_3, R.id.iv_add_parcel_detail_4, 2131362977,R.id.tv_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_add_more_detail_1:
                DialogUtils.showAddParcelDetailDialog(this, 1);
                break;
            case R.id.tv_add_more_detail_2:
                DialogUtils.showAddParcelDetailDialog(this, 2);
                break;
            case R.id.tv_add_more_detail_3:
                DialogUtils.showAddParcelDetailDialog(this, 3);
                break;
            case R.id.tv_add_more_detail_4:
                DialogUtils.showAddParcelDetailDialog(this, 4);
                break;
            case R.id.iv_add_parcel_detail_1:
                DialogUtils.showAddParcelDetailDialogNew(this, 1,parcelPopupDataList);
                break;
            case R.id.iv_add_parcel_detail_2:
                DialogUtils.showAddParcelDetailDialogNew(this, 2,parcelPopupDataList);
                break;
            case R.id.iv_add_parcel_detail_3:
                DialogUtils.showAddParcelDetailDialogNew(this, 3,parcelPopupDataList);
                break;
            case R.id.iv_add_parcel_detail_4:
                DialogUtils.showAddParcelDetailDialogNew(this, 4,parcelPopupDataList);
                break;

            case R.id.tv_update_parcel_1:
                DialogUtils.showUpdateParcelDetailDialog(this, tvParcelName1.getText().toString(), tvParcelQuantity1.getText().toString(), tvParcelWeight1.getText().toString(), 1);
                break;
            case R.id.tv_update_parcel_2:
                DialogUtils.showUpdateParcelDetailDialog(this, tvParcelName2.getText().toString(), tvParcelQuantity2.getText().toString(), tvParcelWeight2.getText().toString(), 2);
                break;
            case R.id.tv_update_parcel_3:
                DialogUtils.showUpdateParcelDetailDialog(this, tvParcelName3.getText().toString(), tvParcelQuantity3.getText().toString(), tvParcelWeight3.getText().toString(), 3);
                break;
            case R.id.tv_update_parcel_4:
                DialogUtils.showUpdateParcelDetailDialog(this, tvParcelName4.getText().toString(), tvParcelQuantity4.getText().toString(), tvParcelWeight4.getText().toString(), 4);
                break;
            case R.id.iv_contact_receiver_2:
                // The field is capped at 15 characters before a contact is picked. Each receiver
                // uses its own request code, 1002 to 1004.
                setEditTextMaxLength(etPhoneNumberReciever2,15);
                pickAContactNumber(1002);
                break;
            case R.id.iv_contact_receiver_3:
                setEditTextMaxLength(etPhoneNumberReciever3,15);
                pickAContactNumber(1003);
                break;
            case R.id.iv_contact_receiver_4:
                setEditTextMaxLength(etPhoneNumberReciever4,15);
                pickAContactNumber(1004);
                break;
            case R.id.tv_remove:
                isShowDiscountView(false,"",0);
                break;

        }
    }
}
