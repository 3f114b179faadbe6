/*
 * Shows a read-only fare breakdown for a delivery quotation. onCreate binds the layout's views,
 * sets the toolbar title, reads a QuatationRes from the launching intent and passes it to
 * setQuotationData. That method takes the fare rows from the quotation and the outstanding amount,
 * wallet balance, discount and long-distance charge from intent extras. It shows or hides each
 * optional row by the sign of its amount and derives two figures: an estimated delivery charge and
 * a total. Tapping the back icon finishes the activity.
 */
package com.jalledex.customer.newDeliveryFLow;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.model.quataionDto.quatationRes.EstimatedBill;
import com.jalledex.customer.model.quataionDto.quatationRes.QuatationRes;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.WhiteProgressDialog;
import com.jalledex.customer.view.ShapTextViewBold;

public class PaymentEstimateActivity extends BaseMarketPlaceFcmActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_title)
    ShapTextViewBold tvToolbarTitle;
    @BindView(R.id.tv_type_of_delivery)
    TextViewJalleDex tvTypeOfDelivery;
    @BindView(R.id.tv_estimated_distance)
    TextViewJalleDex tvEstimatedDistance;
    @BindView(R.id.tv_estimated_time)
    TextViewJalleDex tvEstimatedTime;
    @BindView(R.id.tv_base_fare)
    TextViewJalleDex tvBaseFare;
    @BindView(R.id.tv_distance_fare)
    TextViewJalleDex tvDistanceFare;
    @BindView(R.id.tv_surge_charge)
    TextViewJalleDex tvSurgeCharge;
    @BindView(R.id.tv_additional_charge)
    TextViewJalleDex tvAdditionalCharge;
    @BindView(R.id.tv_discount_amount)
    TextViewJalleDex tvDiscountAmount;
    @BindView(R.id.tv_insurance)
    TextViewJalleDex tvInsurance;
    @BindView(R.id.tv_total_amount)
    ShapTextViewBold tvTotalAmount;
    @BindView(R.id.rl_surge_charge)
    RelativeLayout rlSurgeCharge;
    @BindView(R.id.rl_long_distance_charge)
    RelativeLayout rlLongDistanceCharge;
    @BindView(R.id.rl_promocode)
    RelativeLayout rlPromocode;
    @BindView(R.id.rl_outstanding_amount)
    RelativeLayout rlOutStandingAmount;
    @BindView(R.id.rl_wallet_balance)
    RelativeLayout rlWalletBalance;
    @BindView(R.id.rl_hub_compensation)
    RelativeLayout rlHubCompensation;
    @BindView(R.id.tv_surge_name)
    TextView tvSurgeName;
    @BindView(R.id.tv_long_distance_charge)
    TextViewJalleDex tvLongDistanceCharge;
    @BindView(R.id.tv_outstanding_amount)
    TextViewJalleDex tvOutstandingAmount;
    @BindView(R.id.tv_wallet_balance)
    TextViewJalleDex tvWalletBalance;
    @BindView(R.id.tv_promo_name)
    TextViewJalleDex tvPromoName;
    @BindView(R.id.tv_hub_compensation_amount)
    TextViewJalleDex tvHubCompensationAmount;
    @BindView(R.id.tv_estimated_Delivery_charge)
    ShapTextViewBold tvEstimatedDeliveryCharge;

    Context mContext;
    WhiteProgressDialog progressDialog;
    QuatationRes quatationRes;

    /**
     * Filled from the "longDistanceCharge" double extra in setQuotationData; it stays 0 when the
     * extra is absent, and is used both for its row and in both totals.
     */
    double longDistanceCharge = 0;
    /**
     * distanceRates, baseRates and estimatedRates are assigned in setQuotationData from the
     * quotation and the sum built from it.
     */
    double distanceRates;
    double baseRates;
    double surgeCharge;
    double finalAmount;
    double invoiceAmount;
    double estimatedRates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_estimate);
        // Must come before init, because init writes to the bound toolbar title view.
        ButterKnife.bind(this);
        init();
        // Must run before setQuotationData: without it quatationRes is null and the first
        // getTotalFare call throws a NullPointerException.
        getDataFromIntent();
        setQuotationData(quatationRes);
    }

    private void getDataFromIntent() {
        // The cast requires the "quatationRes" extra to be a QuatationRes, or it throws
        // ClassCastException; a missing extra yields null.
        quatationRes = (QuatationRes) getIntent().getSerializableExtra("quatationRes");
    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText("Payment Estimation");
        progressDialog = new WhiteProgressDialog(mContext, 0);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is wired to this handler, so its case is the one that can match.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void setQuotationData(QuatationRes data) {

        double totalFare = data.getTotalFare();
        // These string extras go through Double.parseDouble, so a missing one throws
        // NullPointerException and a non-numeric one throws NumberFormatException, which aborts
        // onCreate.
        double outStandingAmount = Double.parseDouble(getIntent().getStringExtra("outStandingAmount"));
        double walletBalance = Double.parseDouble(getIntent().getStringExtra("wallet_balance"));
        // Only a positive balance gets a row; zero or negative hides it. The balance is shown but
        // is not part of either total below.
        if (walletBalance > 0) {
            rlWalletBalance.setVisibility(View.VISIBLE);
            tvWalletBalance.setText("₦" + Util.addCommaInValue(Double.parseDouble(String.valueOf(walletBalance))));
        } else {
            rlWalletBalance.setVisibility(View.GONE);
        }
        longDistanceCharge = getIntent().getDoubleExtra("longDistanceCharge", 0);
        double discountAmount = Double.parseDouble(getIntent().getStringExtra("discountAmount"));
        String discountName = getIntent().getStringExtra("discountName");
        double nightCharge = data.getNightCharge();

        // The text is set with the absolute value before visibility is decided, and the row shows
        // only for a negative amount: -250 is displayed as "₦250.0", since the double is
        // concatenated without Util.addCommaInValue.
        tvOutstandingAmount.setText("₦" + Math.abs(outStandingAmount));

        if (outStandingAmount < 0) {
            rlOutStandingAmount.setVisibility(View.VISIBLE);
        } else {
            rlOutStandingAmount.setVisibility(View.GONE);
        }

        // Hidden first so that a zero or negative charge leaves the row hidden; only a positive
        // one shows it.
        rlLongDistanceCharge.setVisibility(View.GONE);

        if (longDistanceCharge > 0) {
            rlLongDistanceCharge.setVisibility(View.VISIBLE);
            tvLongDistanceCharge.setText("₦" + Util.addCommaInValue(longDistanceCharge));

        }

        if (discountAmount > 0) {
            rlPromocode.setVisibility(View.VISIBLE);
            tvPromoName.setText("Promo-" + discountName);
            tvDiscountAmount.setText("₦" + (discountAmount));
        } else {
            rlPromocode.setVisibility(View.GONE);
        }

        // Hidden first, so a night charge of exactly 0 shows no row.
        rlSurgeCharge.setVisibility(View.GONE);

        // A positive night charge is shown as surge, a negative one as discount
        if (nightCharge > 0) {
            tvSurgeName.setText(getString(R.string.surge_charge));
            rlSurgeCharge.setVisibility(View.VISIBLE);
            tvSurgeCharge.setText("₦" + Util.addCommaInValue(nightCharge));
        } else if (nightCharge < 0) {
            tvSurgeName.setText(getString(R.string.discount));
            rlSurgeCharge.setVisibility(View.VISIBLE);
            tvSurgeCharge.setText("₦" + Util.addCommaInValue(nightCharge));
        }


        distanceRates = data.getDistanceFare();
        baseRates = data.getBaseFare();
        // Each get(0) call needs the estimated bill list to hold at least one entry; an empty list
        // throws IndexOutOfBoundsException.
        tvTypeOfDelivery.setText("" + data.getEstimatedBillList().get(0).getDeliveryTypeName());
        tvEstimatedDistance.setText("" + data.getDistance());
        tvEstimatedTime.setText("" + data.getEstiamtedTime());
        tvBaseFare.setText("₦" + Util.addCommaInValue(baseRates));
        tvDistanceFare.setText("₦" + Util.addCommaInValue(distanceRates));

        tvAdditionalCharge.setText("₦" + data.getEstimatedBillList().get(0).getExtraPay());
        tvInsurance.setText("₦" + data.getEstimatedBillList().get(0).getInsuranceCost());
        // The night charge is added with its sign, so a discount lowers this figure. For example,
        // distance 500, base 300, long distance 200 and night -100 give 900.
        estimatedRates = distanceRates + baseRates + longDistanceCharge + nightCharge;
        tvEstimatedDeliveryCharge.setText("₦ " + Util.addCommaInValue(estimatedRates));
        // A negative outstanding amount raises the total. For example, total fare 1500, long
        // distance 200, outstanding -250 and discount 100 give 1500 + 200 + 250 - 100 = 1850.
        double total = totalFare + longDistanceCharge - outStandingAmount - discountAmount;
        tvTotalAmount.setText("₦" + Util.addCommaInValue(total));

    }
}
