/*
 * Lists saved addresses as cards showing the address text, a second line split off after "///",
 * and a label with a matching icon. The isFrom code chosen at construction picks the row layout
 * and whether the delete icon shows: 201 gets the errand layout and every other value the pickup
 * layout, while only 100 and 200 show the delete icon. Taps go to three listeners. A row tap goes
 * to the selection listener and the edit icon to the edit listener. The delete icon asks for a
 * yes/no confirmation, then sends the row position and address id to the delete listener. The
 * two-argument constructor leaves isFrom at 0 and every listener null.
 */
package com.jalledex.customer.newDeliveryFLow.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.newDeliveryFLow.interfaces.CustomAddressSelectedListener;
import com.jalledex.customer.newDeliveryFLow.interfaces.DeleteCustomAddress;
import com.jalledex.customer.newDeliveryFLow.interfaces.EditCustomAddressListener;
import com.jalledex.customer.utils.DialogUtils;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.autoplace.PlaceModel;
import com.jalledex.customer.view.ShapTextViewBold;

import java.util.ArrayList;

public class CustomAddressAdapter extends RecyclerView.Adapter<CustomAddressAdapter.ViewHolder> {

    /**
     * Label values matched in getLabel. LABEL_NULL also stands in for a null or empty label in
     * onBindViewHolder.
     */
    private static final String LABEL_HOME = "Home";
    private static final String LABEL_NULL = "Null";
    private static final String LABEL_WORK = "Work";
    private static final String LABEL_OTHERS = "Others";
    private Dialog editAddress;
    Context mContext;
    ArrayList<PlaceModel> addressLis;
    CustomAddressSelectedListener customAddressSelectedListener;
    int isFrom;
    EditCustomAddressListener editCustomAddressListener;
    DeleteCustomAddress deleteCustomAddress;

    public CustomAddressAdapter(Context mContext, ArrayList<PlaceModel> addressLis) {
        this.mContext = mContext;
        this.addressLis = addressLis;
    }

    /**
     * Full constructor for interactive lists. The edit and delete clicks call their listeners
     * without a null check, so rows that expose those icons need this constructor.
     */
    public CustomAddressAdapter(Context mContext, ArrayList<PlaceModel> addressLis, CustomAddressSelectedListener customAddressSelectedListener, int isFrom, EditCustomAddressListener editAddressListener, DeleteCustomAddress deleteCustomAddress) {
        this.mContext = mContext;
        this.addressLis = addressLis;
        this.customAddressSelectedListener = customAddressSelectedListener;
        this.isFrom = isFrom;
        this.editCustomAddressListener = editAddressListener;
        this.deleteCustomAddress = deleteCustomAddress;
    }

    /*
     This method is to set data in adapter
     */
    public void setData(ArrayList<PlaceModel> addressLis) {
        this.addressLis = addressLis;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Branches 1 and 10 inflate the same layout as the default, and only 201 differs. viewType
        // is ignored, so every row of one adapter shares a layout.
        if (isFrom == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.custom_address_pickup_view_design, parent, false);
            return new ViewHolder(view);
        } else if (isFrom == 10) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.custom_address_pickup_view_design, parent, false);
            return new ViewHolder(view);
        } else if (isFrom == 201) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.errand_save_address_view_design, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.custom_address_pickup_view_design, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final PlaceModel placeModel = addressLis.get(position);
        String address = addressLis.get(position).getAddress();
        // The address is expected as "text///words", and everything after the first "///" is shown
        // with a "///" prefix. With no separator, the words line is left empty.
        holder.tvW3w.setText(Util.fromSeparator(address, "///"));
        // Concatenating with an empty string turns whatever beforeString returns into text before
        // setText.
        holder.tvAddress.setText(""+Util.beforeString(address, "///"));

        final String addressType = placeModel.getLabel();
        // A null or empty label is shown the same way as the "Null" label.
        if (addressType != null && !addressType.isEmpty()) {
            getLabel(addressType, holder);
        } else {
            getLabel(LABEL_NULL, holder);
        }
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editCustomAddressListener.onEditCustomAddress(addressLis.get(position));
            }
        });

        //TODO this is to show or hide the delete icon
        if (isFrom == 100) {
            holder.ivDelete.setVisibility(View.VISIBLE);
        } else if (isFrom == 200) {
            holder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.GONE);
        }

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Yes handler casts the clicked view's tag to a Dialog, so the dialog helper
                // must tag its button with the dialog. The dialog is dismissed before the delete
                // listener runs.
                DialogUtils.showYESNoDialog(mContext, "Are You Sure you want To Delete",new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        ((Dialog)v1.getTag()).dismiss();
                        // Reports both the adapter position and the address id. The row stays
                        // until the caller updates the list, for example through setData.
                        deleteCustomAddress.OnDeleteCustomAddress(position, placeModel.getAddressId());
                    }
                });

            }
        });
        //TODO this is seeting item onClick listener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is optional: when built with the two-argument constructor, the row
                // ignores taps.
                if (customAddressSelectedListener != null) {
                    customAddressSelectedListener.onCustomAddressClick(addressLis.get(position));
                }
            }
        });
    }

    /**
     * Sets the label icon and text for one row. Matching uses equals and is case-sensitive: "Work"
     * gets the office icon, while "work" gets the generic icon with its text shown as given.
     * "Null" shows a prompt to pick a label instead of the word itself.
     */
    private void getLabel(String addressType, ViewHolder holder) {
        if (addressType.equals(LABEL_HOME)) {
            holder.ivLabel.setImageResource(R.mipmap.ic_dark_home);
            holder.tvLabel.setText(addressType);
        } else if (addressType.equals(LABEL_WORK)) {
            holder.ivLabel.setImageResource(R.mipmap.ic_dark_office);
            holder.tvLabel.setText(addressType);
        } else if (addressType.equals(LABEL_NULL)) {
            holder.ivLabel.setImageResource(R.mipmap.ic_dark_others);
            holder.tvLabel.setText("Please Select Label");
        } else {
            holder.ivLabel.setImageResource(R.mipmap.ic_dark_others);
            holder.tvLabel.setText(addressType);
        }
    }

    @Override
    public int getItemCount() {
        return addressLis != null ? addressLis.size() : 0;
    }

    /**
     * Looks up the row's views once per holder so binding needs no lookups. findViewById gives
     * null for any id the inflated layout lacks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextViewJalleDex tvAddress;
        ShapTextViewBold tvLabel;
        ImageView ivLabel, ivEdit, ivDelete;
        ShapTextViewBold tvName;
        TextViewJalleDex tvContact;
        TextViewJalleDex tvW3w;

        public ViewHolder(@NonNull View v) {
            super(v);
            tvAddress = (TextViewJalleDex) v.findViewById(R.id.tv_address);
            tvW3w =  (TextViewJalleDex) v.findViewById(R.id.tv_address_w3w);
            tvLabel = (ShapTextViewBold) v.findViewById(R.id.tv_label);
            tvName = (ShapTextViewBold) v.findViewById(R.id.tv_name);
            tvContact = (TextViewJalleDex) v.findViewById(R.id.tv_contact);
            ivEdit = (ImageView) v.findViewById(R.id.iv_edit);
            ivLabel = (ImageView) v.findViewById(R.id.iv_home);
            ivDelete = (ImageView) v.findViewById(R.id.iv_delete);
        }
    }
}
