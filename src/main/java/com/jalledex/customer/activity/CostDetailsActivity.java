/*
 * Shows a breakdown of a delivery's estimated cost from values passed in the launching Intent.
 * onCreate reads the vehicle id, the delivery type and five integer cost parts. It sums the parts
 * into the total and writes each amount with the currency sign in front. It then chooses the
 * vehicle icon and name with setVehicle. The only handled action is the back arrow, which closes
 * the screen.
 */
package com.jalledex.customer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalledex.customer.R;
import com.jalledex.customer.utils.ShapTextView;

public class CostDetailsActivity extends AppCompatActivity {

    @BindView(R.id.back_btn_iv)
    ImageView backBtnIv;
    @BindView(R.id.toolbar_title_tv)
    ShapTextView toolbarTitleTv;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_track)
    Button btnTrack;
    @BindView(R.id.searchtool_bar)
    RelativeLayout searchtoolBar;
    @BindView(R.id.iv_vehicle_type)
    ImageView ivVehicleType;
    @BindView(R.id.tv_vehicle_type_name)
    TextView tvVehicleTypeName;
    @BindView(R.id.tv_delivery_type)
    TextView tvDeliveryType;
    @BindView(R.id.tv_pickup_point_to_transfer_station)
    TextView tvPickupPointToTransferStation;
    @BindView(R.id.tv_transfer_cost)
    TextView tvTransferCost;
    @BindView(R.id.tv_transfer_drop_amt)
    TextView tvTransferDropAmt;
    @BindView(R.id.tv_base_fare)
    TextView tvBaseFare;
    @BindView(R.id.tv_insurance_cost)
    TextView tvInsuranceCost;
    @BindView(R.id.tv_total_estimated_cost)
    TextView tvTotalEstimatedCost;

    /**
     * Each cost part defaults to 0 when its extra is missing, so an absent part adds nothing to
     * the total.
     */
    int costPickupToStation, costTransferToDrop, costBaseFare, costTransferCost, costInsurance, totalEstimated;
    String costVehicleID, costDeliveryType;

    private int[] mVehicleImages = {R.drawable.ic_cycle, R.drawable.ic_scooter, R.drawable.ic_auto, R.drawable.ic_car, R.drawable.ic_truck};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_details);
        ButterKnife.bind(this);

        toolbarTitleTv.setText("Cost Details");

        costVehicleID = getIntent().getStringExtra("vehicleId");
        costDeliveryType = getIntent().getStringExtra("deliveryType");
        costPickupToStation = getIntent().getIntExtra("pickupToTransfer", 0);
        costTransferToDrop = getIntent().getIntExtra("transferToDrop", 0);
        costBaseFare = getIntent().getIntExtra("baseFare", 0);
        costTransferCost = getIntent().getIntExtra("transferCost", 0);
        costInsurance = getIntent().getIntExtra("insuranceCost", 0);
        // The total is the plain int sum of the five parts. For example, 500 + 200 + 300 + 100 +
        // 50 = 1150, shown as ₦1150 with no rounding.
        totalEstimated = costTransferCost + costBaseFare + costTransferToDrop + costPickupToStation+ costInsurance;

        tvBaseFare.setText("₦" + costBaseFare);
        // Concatenating with "" shows a missing extra as the text "null" instead of throwing.
        tvDeliveryType.setText(costDeliveryType + "");
        tvTransferCost.setText("₦" + costTransferCost);
        tvInsuranceCost.setText("₦" + costInsurance);
        tvTransferDropAmt.setText("₦" + costTransferToDrop);
        tvPickupPointToTransferStation.setText("₦" + costPickupToStation);
        tvTotalEstimatedCost.setText("₦" + totalEstimated);

        // The vehicle id arrives as a String and is parsed only when present; a non-numeric value
        // makes parseInt throw NumberFormatException.
        if (costVehicleID != null) {
            int id = Integer.parseInt(costVehicleID);
            setVehicle(id);
        }
    }

    /**
     * Maps ids 1 to 5 to an icon and a label; any other id leaves the layout's defaults in place.
     */
    private void setVehicle(int id) {
        switch (id) {
            case 1:
                ivVehicleType.setImageResource(R.drawable.ic_cycle);
                tvVehicleTypeName.setText("Bicycle");
                break;
            case 2:
                ivVehicleType.setImageResource(R.drawable.ic_scooter);
                tvVehicleTypeName.setText("Bike");

                break;
            case 3:
                ivVehicleType.setImageResource(R.drawable.ic_auto);
                tvVehicleTypeName.setText("Tricycle");
                break;
            case 4:
                ivVehicleType.setImageResource(R.drawable.ic_car);
                tvVehicleTypeName.setText("Car");
                break;
            case 5:
                ivVehicleType.setImageResource(R.drawable.ic_truck);
                tvVehicleTypeName.setText("Van");
                break;
        }
    }

    /**
     * The title is registered for clicks too, but the switch handles only the back arrow, so
     * tapping the title does nothing.
     */
    @OnClick({R.id.back_btn_iv, R.id.toolbar_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn_iv:
                finish();
                break;

        }
    }
}
