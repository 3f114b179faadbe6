package com.jalledex.customer.map.moreDetail;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.server.HttpConnector;
import com.jalledex.customer.R;
import com.jalledex.customer.base.ParentActivity;
import com.jalledex.customer.interfaces.AddMoreDetailClickListener;
import com.jalledex.customer.interfaces.ReceiverParcelSubmitListner;
import com.jalledex.customer.interfaces.VehicleAdapterListener;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.map.model.LocationDao;
import com.jalledex.customer.map.model.Parcel;
import com.jalledex.customer.model.ReceiverDropOffModel;
import com.jalledex.customer.model.journeyDto.journeyReq.ParcelAddMore;
import com.jalledex.customer.model.journeyDto.journeyReq.ParcelDataList;
import com.jalledex.customer.model.quataionDto.quatationReq.DropOffAddress;
import com.jalledex.customer.model.quataionDto.quatationReq.QuatationReq;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationAllRes;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationRes;
import com.jalledex.customer.model.rateListDto.RateList;
import com.jalledex.customer.network.ApiClient;
import com.jalledex.customer.network.ApiInterface;
import com.jalledex.customer.utils.Const;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.view.ShapTextViewBold;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows up to four receiver drop-offs with the fare quote and the payment summary. Wallet,
 * discount and night-charge values set the amount due.
 */
public class MoreDetailActivity extends ParentActivity implements VehicleSelectListener,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, HttpConnector.HttpResponseListener,
        VehicleAdapterListener, AddMoreDetailClickListener, ReceiverParcelSubmitListner {
    @BindView(R.id.title_toolbar_tv)
    ShapTextViewBold titleToolbarTv;
    @BindView(R.id.ll_receiver_detail_1)
    LinearLayout llReceiverDetail1;
    @BindView(R.id.ll_receiver_detail_2)
    LinearLayout llReceiverDetail2;
    @BindView(R.id.ll_receiver_detail_3)
    LinearLayout llReceiverDetail3;
    @BindView(R.id.ll_receiver_detail_4)
    LinearLayout llReceiverDetail4;
    @BindView(R.id.et_address_reciever)
    TextView etAddressReciever;
    @BindView(R.id.et_fullName_reciever)
    EditText etFullNameReciever;
    @BindView(R.id.et_phoneNumber_reciever)
    EditText etPhoneNumberReciever;
    @BindView(R.id.et_address_reciever_2)
    TextView etAddressReciever2;
    @BindView(R.id.et_fullName_reciever_2)
    EditText etFullNameReciever2;
    @BindView(R.id.et_phoneNumber_reciever_2)
    EditText etPhoneNumberReciever2;
    @BindView(R.id.et_address_reciever_3)
    TextView etAddressReciever3;
    @BindView(R.id.et_fullName_reciever_3)
    EditText etFullNameReciever3;
    @BindView(R.id.et_phoneNumber_reciever_3)
    EditText etPhoneNumberReciever3;
    @BindView(R.id.et_address_reciever_4)
    TextView etAddressReciever4;
    @BindView(R.id.et_fullName_reciever_4)
    EditText etFullNameReciever4;
    @BindView(R.id.et_phoneNumber_reciever_4)
    EditText etPhoneNumberReciever4;
    @BindView(R.id.ll_payment_option)
    LinearLayout llPaymentOption;

    LocationDao locationDao;
    RateList rateListModel;

    SharedPref sharedPref;

    @BindView(R.id.rl_wallet_balance)
    RelativeLayout rlWalletBalance;
    @BindView(R.id.tv_estimate_bal)
    TextView tvEstimateBal;
    @BindView(R.id.tv_surge_charge)
    TextView tvSurgeCharge;
    @BindView(R.id.rl_surge_view)
    RelativeLayout rlSurgeView;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.rl_diff_payble)
    RelativeLayout rlDiffPayble;
    @BindView(R.id.tv_difference_to_pay_bal)
    TextView tvDifferenceToPayBal;
    @BindView(R.id.tv_total_amount_payble)
    TextView tvTotalAmountPayble;
    @BindView(R.id.ll_paymentMethod)
    LinearLayout llPaymentMethod;
    double walletAmount = 0;
    String nightCharge;
    String nightChargeMsg = "";
    /**
     * Ensures the night-charge discount dialog is shown only once, even though setWalletData can
     * run many times.
     */
    boolean isShowNightChargeOneTime = false;
    ArrayList<ParcelAddMore> parcelList;

    ArrayList<ParcelDataList> parcelPopupDataList;
    ArrayList<ReceiverDropOffModel> receiverDropPointList = new ArrayList<>();

    private boolean isCalled;
    private String totalAmount;

    private double mTotalFare;
    private double mExtraPay;

    /**
     * Becomes "101" in setWalletData when the wallet is applied for payment types 1 or 2.
     */
    private String isPaymentFromWallet = "100";

    @BindView(R.id.tv_surge_name)
    TextView tvSurgeName;

    private int paymentType;
    public ArrayList<Parcel> addParcelArrayList = new ArrayList<>();

    QuatationRes quatationRes;
    private String response;
    private int discountAmount;
    String discountName;

    /**
     * Static, so the list is shared by every instance of this activity and outlives any single
     * one.
     */
    public static ArrayList<Parcel> copyParcelArraylist = new ArrayList<>();

    /**
     * Rebuilds parcelPopupDataList from scratch, so earlier popup entries are dropped. Only
     * indices 0 to 3 get a block; any drop point past the fourth is skipped by the switch.
     */
    void manageReceivers() {
        parcelPopupDataList = new ArrayList<>();

        // Each receiver gets five empty parcel slots. Name and phone come from the matching
        // SharedPref drop slot (index 0 uses Drop1, and so on). parcelList ends up pointing at the
        // last receiver's list.
        for (int i = 0; i < receiverDropPointList.size(); i++) {
            switch (i) {
                case 0:
                    llReceiverDetail1.setVisibility(View.VISIBLE);
                    etAddressReciever.setText(receiverDropPointList.get(0).getAddress());
                    etPhoneNumberReciever.setText(sharedPref.getDrop1UserContact());
                    etFullNameReciever.setText(sharedPref.getDrop1UserName());
                    parcelList = new ArrayList<>();
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelPopupDataList.add(new ParcelDataList(parcelList, "100", ""));
                    break;
                case 1:
                    llReceiverDetail2.setVisibility(View.VISIBLE);
                    etAddressReciever2.setText(receiverDropPointList.get(1).getAddress());
                    etPhoneNumberReciever2.setText(sharedPref.getDrop2UserContact());
                    etFullNameReciever2.setText(sharedPref.getDrop2UserName());
                    parcelList = new ArrayList<>();
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelPopupDataList.add(new ParcelDataList(parcelList, "100", ""));
                    break;
                case 2:
                    llReceiverDetail3.setVisibility(View.VISIBLE);
                    etAddressReciever3.setText(receiverDropPointList.get(2).getAddress());
                    etPhoneNumberReciever3.setText(sharedPref.getDrop3UserContact());
                    etFullNameReciever3.setText(sharedPref.getDrop3UserName());
                    parcelList = new ArrayList<>();
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelPopupDataList.add(new ParcelDataList(parcelList, "100", ""));
                    break;
                case 3:
                    llReceiverDetail4.setVisibility(View.VISIBLE);
                    etAddressReciever4.setText(receiverDropPointList.get(3).getAddress());
                    etPhoneNumberReciever4.setText(sharedPref.getDrop4UserContact());
                    etFullNameReciever4.setText(sharedPref.getDrop4UserName());
                    parcelList = new ArrayList<>();
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelList.add(new ParcelAddMore("", "", "", "", "", "", ""));
                    parcelPopupDataList.add(new ParcelDataList(parcelList, "100", ""));
                    break;
            }

        }

    }


    /**
     * The progress dialog is dismissed on both success and failure, so every exit path must keep
     * its dismiss call.
     */
    void callQuotationApi() {
        Dialog dialog = DialogUtils.createProgressDialog(this, 0);

        QuatationReq quatationReq = new QuatationReq();
        quatationReq.setVehicleTypeId(rateListModel.getVehicleTypeId());
        // Pickup coordinates are sent only when a pickup point exists; otherwise the request goes
        // out without them.
        if (locationDao.getPickLatLng() != null) {
            quatationReq.setPickupLat(locationDao.getPickLatLng().latitude + "");
            quatationReq.setPickupLon(locationDao.getPickLatLng().longitude + "");
        }
        quatationReq.setIsInsured("100");
        quatationReq.setParcelEstimatedValue("");
        quatationReq.setUserId(new SharedPref().getUserId());
        quatationReq.setTypeDeliveryId(rateListModel.getTypeDeliveryId());
        ArrayList<DropOffAddress> dropOffAddressList = new ArrayList<>();

        // Drop-offs are sent in receiverDropPointList order, the same order manageReceivers uses
        // for the receiver blocks.
        for (int i = 0; i < receiverDropPointList.size(); i++) {
            DropOffAddress dropOffAddress = new DropOffAddress();
            dropOffAddress.setDropOffLat(receiverDropPointList.get(i).getLat() + "");
            dropOffAddress.setDropOffLon(receiverDropPointList.get(i).getLon() + "");
            dropOffAddressList.add(dropOffAddress);
        }
        quatationReq.setDropOffAddressList(dropOffAddressList);

        Call<QuatationAllRes> call = ApiClient.getClient().create(ApiInterface.class).getQuationRes(quatationReq);
        call.enqueue(new Callback<QuatationAllRes>() {
            @Override
            public void onResponse(Call<QuatationAllRes> call, Response<QuatationAllRes> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    QuatationAllRes quatationAllRes = response.body();
                    // A failed HTTP status or a false status flag leaves quatationRes, totalAmount
                    // and isCalled as they were.
                    if (quatationAllRes.getStatus()) {
                        quatationRes = new QuatationRes();

                        // quatationRes must be assigned before setWalletData, which reads it
                        // directly.
                        quatationRes = quatationAllRes.getQuatationRes();
                        setWalletData();
                        // This shares the same list object, so later changes to addParcelArrayList
                        // show through the static field.
                        copyParcelArraylist = addParcelArrayList;
                        Const.distanceFare = quatationAllRes.getQuatationRes().getDistanceFare();
                        // The distance arrives as text with a unit, for example "12.5km".
                        // Stripping "km" leaves "12.5", which parses to 12.5. Any other suffix
                        // makes parseDouble throw.
                        Const.distance = Double.parseDouble(quatationAllRes.getQuatationRes().getDistance().replace("km", ""));
                        Const.baseFare = quatationAllRes.getQuatationRes().getBaseFare();
                        Const.insurance = quatationAllRes.getQuatationRes().getInsuranceCost();
                        mTotalFare = quatationAllRes.getQuatationRes().getTotalFare();
                        mExtraPay = quatationAllRes.getQuatationRes().getExtraPay();
                        nightCharge = String.valueOf(quatationAllRes.getQuatationRes().getNightCharge());
                        isCalled = true;
                        // The toolbar estimate is base plus distance fare only. With base 500 and
                        // distance 1200 it shows 1700, leaving out night charge and discount.
                        titleToolbarTv.setText("Estimate:₦" + (quatationRes.getBaseFare() + quatationRes.getDistanceFare()));
                        // This runs after setWalletData and replaces the totalAmount it computed
                        // with the full total fare.
                        totalAmount = mTotalFare + "";
                    }
                }

            }

            @Override
            public void onFailure(Call<QuatationAllRes> call, Throwable t) {
                dialog.dismiss();
                Log.e("quatation_error", t.getMessage());
            }
        });
    }

    /**
     * Call only after a successful quote. Before that, totalAmount and quatationRes are unset and
     * this throws.
     */
    void setDataToEstimatePopup() {

        DialogUtils.quoteDetailsDialog(this, Double.parseDouble(totalAmount), quatationRes.getDistance(), quatationRes.getEstiamtedTime(), nightCharge, rateListModel.getDeliveryTypeName(), discountName, discountAmount);

    }

    /**
     * Recomputes every payment view from the current quote and walletAmount. It is safe to call
     * again, because each row is hidden first and shown only when its condition holds.
     */
    void setWalletData() {
        totalAmount = (quatationRes.getTotalFare() - discountAmount) + "";
        tvTotalAmountPayble.setText("₦" + totalAmount);
        tvEstimateBal.setText("₦" + (quatationRes.getBaseFare() + quatationRes.getDistanceFare()));
        tvSurgeCharge.setText("₦" + (quatationRes.getNightCharge()));
        rlSurgeView.setVisibility(View.GONE);
        // A positive night charge is labelled as a surge and a negative one as a discount. A zero
        // charge keeps the row hidden.
        if (quatationRes.getNightCharge() != 0) {
            rlSurgeView.setVisibility(View.VISIBLE);
            if (quatationRes.getNightCharge() > 0) {
                tvSurgeName.setText(getString(R.string.surge_charges));
            } else {
                tvSurgeName.setText(getString(R.string.discount));
                // The discount dialog appears at most once per activity instance, and only when
                // there is a message to show.
                if (!isShowNightChargeOneTime && !TextUtils.isEmpty(nightChargeMsg)) {
                    isShowNightChargeOneTime = true;
                    DialogUtils.showSurgeChargeDiscountDialog(this, nightChargeMsg);
                }
            }

        }
        tvWalletBalance.setText("₦" + walletAmount);
        rlDiffPayble.setVisibility(View.GONE);
        rlWalletBalance.setVisibility(View.GONE);

        llPaymentOption.setVisibility(View.VISIBLE);
        // The wallet is compared with the fare before the discount is taken off. Example: fare
        // 2000, wallet 2500 and discount 300 give payment type 4 and ₦1700 due. paymentType is a
        // field, so the 4 set here stays for later calls.
        if (walletAmount >= quatationRes.getTotalFare()) {
            llPaymentOption.setVisibility(View.GONE);
            llPaymentMethod.setVisibility(View.GONE);
            paymentType = 4;
            totalAmount = (quatationRes.getTotalFare() - discountAmount) + "";
            // Only the label is clamped to ₦0. totalAmount itself can stay negative when the
            // discount exceeds the fare.
            if (Double.parseDouble(totalAmount) > 0) {
                tvTotalAmountPayble.setText("₦" + totalAmount);
            } else {
                tvTotalAmountPayble.setText("₦0");
            }
        }
        // For payment types 1 and 2, the wallet balance is taken off the fare. Example: fare 2000,
        // wallet 500 and discount 300 show a 1500 difference and make totalAmount 1200. The
        // difference row does not include the discount.
        if (paymentType == 2 || paymentType == 1) {
            if (walletAmount >= 0.0) {
                isPaymentFromWallet = "101";
                rlDiffPayble.setVisibility(View.VISIBLE);
                tvDifferenceToPayBal.setText("₦" + (quatationRes.getTotalFare() - walletAmount));
                totalAmount = (quatationRes.getTotalFare() - walletAmount - discountAmount) + "";
                if (Double.parseDouble(totalAmount) > 0) {
                    tvTotalAmountPayble.setText("₦" + totalAmount);
                } else {
                    // When the wallet and discount cover the fare, the amount is pinned to "0" and
                    // no payment method is offered.
                    totalAmount = "0";
                    tvTotalAmountPayble.setText("₦0");
                    llPaymentMethod.setVisibility(View.GONE);
                }
            }
        }
        // The wallet balance row is shown only for types 1 and 2, since the reset above hides it
        // on every call.
        if (paymentType == 2 || paymentType == 1) {
            rlWalletBalance.setVisibility(View.VISIBLE);

        }
    }

}
