/*
 * Lists hub addresses from PlaceModel entries, each row showing name, address and contact plus a
 * collapsible panel of working hours. onBindViewHolder fills the fixed fields, resets the panel to
 * collapsed and wires two clicks. Tapping the hours header toggles the panel and, when opening it,
 * fills the seven day slots through setUIForWorkingDays. Tapping the row hands the entry to the
 * selection listener. Expanded state is not kept per entry, so any rebind of a holder collapses it
 * again, and setData swaps in a new list and redraws every row.
 */
package com.jalledex.customer.newDeliveryFLow.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.newDeliveryFLow.interfaces.DeleteCustomAddress;
import com.jalledex.customer.newDeliveryFLow.interfaces.ShapHubAddressSelectedListener;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.autoplace.PlaceModel;
import com.jalledex.customer.view.ShapTextViewBold;

import java.util.ArrayList;

public class ShapHubAddressAdapter extends RecyclerView.Adapter<ShapHubAddressAdapter.ViewHolder> {
    private static final String LABEL_HOME = "Home";
    private static final String LABEL_NULL = "Null";
    private static final String LABEL_WORK = "Work";
    Context mContext;
    ArrayList<PlaceModel> addressLis;
    /**
     * One flag for the whole adapter, not one per row: each tap on any row's working-hours header
     * sets this shared value from that row's current state.
     */
    private boolean workingShow = false;
    private static final String LABEL_OTHERS = "Others";
    ShapHubAddressSelectedListener shapHubAddressSelectedListener;
    /**
     * Set only by the four-argument constructor. onCreateViewHolder branches on 1, 10 and any
     * other value.
     */
    int isFrom;
    private Dialog editAddress;
    DeleteCustomAddress deleteCustomAddress;

    /**
     * Leaves shapHubAddressSelectedListener unset and isFrom at 0. Only the four-argument
     * constructor sets the listener that row taps use.
     */
    public ShapHubAddressAdapter(Context mContext, ArrayList<PlaceModel> addressLis) {
        this.mContext = mContext;
        this.addressLis = addressLis;
    }

    public ShapHubAddressAdapter(Context mContext, ArrayList<PlaceModel> addressLis, ShapHubAddressSelectedListener listener, int isFrom) {
        this.mContext = mContext;
        this.addressLis = addressLis;
        this.shapHubAddressSelectedListener = listener;
        this.isFrom = isFrom;
    }

    /**
     * Replaces the list reference and redraws every row; a null list shows as empty.
     */
    public void setData(ArrayList<PlaceModel> addressLis) {
        this.addressLis = addressLis;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every branch inflates the same layout, so isFrom does not change how a row looks here.
        if (isFrom == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.shaphub_view_design, parent, false);
            return new ViewHolder(view);
        } else if (isFrom == 10) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.shaphub_view_design, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.shaphub_view_design, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final PlaceModel placeModel = addressLis.get(position);

        holder.tvAddress.setText(placeModel.getAddress());
        holder.tvContact.setText(placeModel.getContactNo());
        holder.tvName.setText(placeModel.getName());
        // Collapses the panel on every bind because holders are recycled. Without this, a row
        // could show another entry's open panel and up arrow.
        holder.llWorkingLayout.setVisibility(View.GONE);
        holder.ivDropArrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_blue_down_arrow));

        // Each bind sets a new listener that replaces the previous one, so the click always acts
        // on the entry now bound to this holder.
        holder.llWorkingHours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is read from this holder's own panel, so taps alternate open and
                // closed for each row even though workingShow is shared.
                if (holder.llWorkingLayout.getVisibility() != View.VISIBLE) {
                    workingShow = true;
                } else {
                    workingShow = false;
                }

                if (workingShow) {
                    holder.llWorkingLayout.setVisibility(View.VISIBLE);
                    holder.ivDropArrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_blue_up_arrow));
                    // Day slots are filled only when the panel opens, so the text reflects the
                    // entry bound at that moment.
                    setUIForWorkingDays(placeModel, holder);
                } else {
                    holder.ivDropArrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_blue_down_arrow));
                    holder.llWorkingLayout.setVisibility(View.GONE);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time and reads addressLis when tapped, so it
                // gets whatever entry sits at that index in the current list.
                shapHubAddressSelectedListener.onShapHubAddressClick(addressLis.get(position));
            }
        });


    }

    /**
     * Copies working-hour entries into the seven fixed slots by index: entry 0 goes to the
     * Monday-named slot and entry 6 to the Sunday-named slot. The day label comes from getWorkDay,
     * not from the slot. Each time reads as opening, then " : ", then closing, so 09:00 and 18:00
     * become "09:00 : 18:00". Entries past index 6 are ignored, and slots beyond the list size are
     * not written, so they keep any earlier text.
     */
    private void setUIForWorkingDays(PlaceModel placeModel, ViewHolder holder) {

        Log.d("WorkingListSize ", "" + placeModel.getWorkingResArrayList().size());
        for (int pos = 0; pos < placeModel.getWorkingResArrayList().size(); pos++) {
            switch (pos) {
                case 0:
                    holder.tvMonday.setText(placeModel.getWorkingResArrayList().get(pos).getWorkDay());
                    holder.tvMonTime.setText(placeModel.getWorkingResArrayList().get(pos).getOpeningTime() + " : " + placeModel.getWorkingResArrayList().get(pos).getClosingTime());
                    break;
                case 1:
                    holder.tvTuesday.setText(placeModel.getWorkingResArrayList().get(pos).getWorkDay());
                    holder.tvTuesTime.setText(placeModel.getWorkingResArrayList().get(pos).getOpeningTime() + " : " + placeModel.getWorkingResArrayList().get(pos).getClosingTime());
                    break;
                case 2:
                    holder.tvWednesday.setText(placeModel.getWorkingResArrayList().get(pos).getWorkDay());
                    holder.tvWedTime.setText(placeModel.getWorkingResArrayList().get(pos).getOpeningTime() + " : " + placeModel.getWorkingResArrayList().get(pos).getClosingTime());
                    break;
                case 3:
                    holder.tvThrusday.setText(placeModel.getWorkingResArrayList().get(pos).getWorkDay());
                    holder.tvThrusTime.setText(placeModel.getWorkingResArrayList().get(pos).getOpeningTime() + " : " + placeModel.getWorkingResArrayList().get(pos).getClosingTime());
                    break;
                case 4:
                    holder.tvFriday.setText(placeModel.getWorkingResArrayList().get(pos).getWorkDay());
                    holder.tvFriTime.setText(placeModel.getWorkingResArrayList().get(pos).getOpeningTime() + " : " + placeModel.getWorkingResArrayList().get(pos).getClosingTime());
                    break;
                case 5:
                    holder.tvSaturday.setText(placeModel.getWorkingResArrayList().get(pos).getWorkDay());
                    holder.tvSatTime.setText(placeModel.getWorkingResArrayList().get(pos).getOpeningTime() + " : " + placeModel.getWorkingResArrayList().get(pos).getClosingTime());
                    break;
                case 6:
                    holder.tvSunday.setText(placeModel.getWorkingResArrayList().get(pos).getWorkDay());
                    holder.tvSunTime.setText(placeModel.getWorkingResArrayList().get(pos).getOpeningTime() + " : " + placeModel.getWorkingResArrayList().get(pos).getClosingTime());
                    break;

            }
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return addressLis != null ? addressLis.size() : 0;
    }


    /**
     * Holds the row's views, looked up once per inflated row. The ids must exist in
     * shaphub_view_design or the lookups return null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextViewJalleDex tvAddress;
        ShapTextViewBold tvName;
        TextViewJalleDex tvContact;
        TextViewJalleDex tvW3w;
        ImageView ivLabel, ivDropArrow, ivDelete;
        ShapTextViewBold tvLabel;
        LinearLayout llWorkingHours,
                llWorkingLayout;
        TextViewJalleDex tvWorkingHours, tvMonday, tvMonTime, tvTuesday, tvTuesTime, tvWednesday,
                tvWedTime, tvThrusday, tvThrusTime, tvFriday, tvFriTime, tvSaturday, tvSatTime,
                tvSunday, tvSunTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tv_hub_address);
            tvName = itemView.findViewById(R.id.tv_hub_name);
            tvContact = itemView.findViewById(R.id.tv_hub_contact);
            ivLabel = itemView.findViewById(R.id.iv_home);
            ivDropArrow = itemView.findViewById(R.id.iv_drop_arrow);
            tvWorkingHours = itemView.findViewById(R.id.tv_working_hours);
            tvMonday = itemView.findViewById(R.id.tv_mon_day);
            tvMonTime = itemView.findViewById(R.id.tv_mon_time);
            tvTuesday = itemView.findViewById(R.id.tv_tue_day);
            tvTuesTime = itemView.findViewById(R.id.tv_tue_time);
            tvWednesday = itemView.findViewById(R.id.tv_wed_day);
            tvWedTime = itemView.findViewById(R.id.tv_wed_time);
            tvThrusday = itemView.findViewById(R.id.tv_thrus_day);
            tvThrusTime = itemView.findViewById(R.id.tv_thrus_time);
            tvFriday = itemView.findViewById(R.id.tv_fri_day);
            tvFriTime = itemView.findViewById(R.id.tv_fri_time);
            tvSaturday = itemView.findViewById(R.id.tv_sat_day);
            tvSatTime = itemView.findViewById(R.id.tv_sat_time);
            tvSunday = itemView.findViewById(R.id.tv_sun_day);
            tvSunTime = itemView.findViewById(R.id.tv_sun_time);
            llWorkingLayout = itemView.findViewById(R.id.ll_working_layout);
            llWorkingHours = itemView.findViewById(R.id.ll_working_hours);

        }
    }


    /**
     * Makes only the seven day-name views visible and leaves the time views as they are.
     */
    public void uiVisibilityVisible(ViewHolder holder) {
        holder.tvMonday.setVisibility(View.VISIBLE);
        holder.tvTuesday.setVisibility(View.VISIBLE);
        holder.tvWednesday.setVisibility(View.VISIBLE);
        holder.tvThrusday.setVisibility(View.VISIBLE);
        holder.tvFriday.setVisibility(View.VISIBLE);
        holder.tvSaturday.setVisibility(View.VISIBLE);
        holder.tvSunday.setVisibility(View.VISIBLE);
    }
}
