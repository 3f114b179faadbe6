/*
 * Lists saved places as rows the user can pick or edit. The isFrom code picks the row layout and
 * binding. With 1 or 10, the pickup layout shows only the address and its "///" part. Any other
 * value uses the drop-off layout, hides the type label and icon, and adds the contact name and
 * number. A row tap goes to the SavedPlacesSelectListener and the edit icon to the
 * EditAddressListener, each only when that listener was given. setData swaps the list and redraws.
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
import com.jalledex.customer.newDeliveryFLow.interfaces.EditAddressListener;
import com.jalledex.customer.newDeliveryFLow.interfaces.SavedPlacesSelectListener;
import com.jalledex.customer.utils.TextViewJalleDex;
import com.jalledex.customer.utils.Util;
import com.jalledex.customer.utils.autoplace.PlaceModel;
import com.jalledex.customer.view.ShapTextViewBold;

import java.util.ArrayList;

public class SaveAddressAdapter extends RecyclerView.Adapter<SaveAddressAdapter.ViewHolder> {

    Context mContext;
    ArrayList<PlaceModel> addressLis;
    SavedPlacesSelectListener savedPlacesSelectListener;
    int isFrom;
    EditAddressListener editAddressListener;
    private Dialog editAddress;

    /**
     * Leaves isFrom at 0 and both listeners null, so rows use the drop-off layout and ignore taps.
     */
    public SaveAddressAdapter(Context mContext, ArrayList<PlaceModel> addressLis) {
        this.mContext = mContext;
        this.addressLis = addressLis;
    }

    public SaveAddressAdapter(Context mContext, ArrayList<PlaceModel> addressLis, SavedPlacesSelectListener savedPlacesSelectListener, int isFrom, EditAddressListener editAddressListener) {
        this.mContext = mContext;
        this.addressLis = addressLis;
        this.savedPlacesSelectListener = savedPlacesSelectListener;
        this.isFrom = isFrom;
        this.editAddressListener = editAddressListener;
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
        // The same isFrom test is repeated in onBindViewHolder, so a new code has to be added in
        // both places to pair its layout with its binding.
        if (isFrom == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.save_address_pickup_view_design, parent, false);
            return new ViewHolder(view);
        } else if (isFrom == 10) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.save_address_pickup_view_design, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.save_address_dropoff_view_design, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        //TODO if pickup address view
        if (isFrom == 1) {
            String address = addressLis.get(position).getAddress();
            // Same "text///words" split as the custom address rows: the part after the first "///"
            // gets a "///" prefix. With no separator, the words line is left empty.
            holder.tvW3w.setText(Util.fromSeparator(address, "///"));
            holder.tvAddress.setText(""+Util.beforeString(address, "///"));

        } else if (isFrom == 10) {
            String address = addressLis.get(position).getAddress();
            holder.tvW3w.setText(Util.fromSeparator(address, "///"));
            holder.tvAddress.setText(""+Util.beforeString(address, "///"));

        } else {
            // Hidden on every drop-off bind. The pickup branches leave these views as the layout
            // sets them.
            holder.tvAddressType.setVisibility(View.GONE);
            holder.ivHomeOffice.setVisibility(View.GONE);
            String address = addressLis.get(position).getAddress();
            holder.tvW3w.setText(Util.fromSeparator(address, "///"));
            holder.tvAddress.setText(""+Util.beforeString(address, "///"));
            // Name and contact are filled only for drop-off rows, and the contact gets a fixed
            // "Contact : " prefix.
            holder.tvName.setText(addressLis.get(position).getName());
            holder.tvContact.setText("Contact : " + addressLis.get(position).getContactNo());
        }
        // the edit icon opens the caller's label sheet for this address
        if (editAddressListener != null) {
            // Without an edit listener the icon gets no click handler, so tapping it does nothing.
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editAddressListener.onEditSavedAddress(addressLis.get(position));
                }
            });
        }
        //TODO this is seeting item onClick listener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row taps are ignored when no selection listener was supplied.
                if (savedPlacesSelectListener != null) {
                    savedPlacesSelectListener.onPlaceClick(addressLis.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so setData(null) empties the list.
        return addressLis != null ? addressLis.size() : 0;
    }

    /**
     * Finds each row view once per holder. The pickup and drop-off layouts share these ids, and
     * any id missing from the inflated layout leaves its field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextViewJalleDex tvAddress;
        ShapTextViewBold tvAddressType;
        ImageView ivHomeOffice, ivEdit;
        ShapTextViewBold tvName;
        TextViewJalleDex tvContact;
        TextViewJalleDex tvW3w;

        public ViewHolder(@NonNull View v) {
            super(v);
            tvAddress = (TextViewJalleDex) v.findViewById(R.id.tv_address);
            tvAddressType = (ShapTextViewBold) v.findViewById(R.id.tv_address_type);
            tvW3w =  (TextViewJalleDex) v.findViewById(R.id.tv_address_w3w);
            tvName = (ShapTextViewBold) v.findViewById(R.id.tv_name);
            tvContact = (TextViewJalleDex) v.findViewById(R.id.tv_contact);
            ivEdit = (ImageView) v.findViewById(R.id.iv_edit);
            ivHomeOffice = (ImageView) v.findViewById(R.id.iv_home);
        }
    }
}
