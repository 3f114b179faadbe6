/*
 * Shows discount offers in a RecyclerView, one item_offer_list row per DiscountList entry, with
 * its name, type name, validity range and an optional image loaded with Picasso. A tap marks that
 * entry as selected and passes its position and object to the SelectedDiscountList listener. The
 * adapter keeps the caller's list by reference, so deleteList empties that same list and
 * getDiscountList returns it with any selection flags set by taps.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.interfaces_.SelectedDiscountList;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseDiscountList.DiscountList;
import com.jalledex.customer.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DiscountListAdapter extends RecyclerView.Adapter<DiscountListAdapter.ViewHolder> {

    Context context;
    public static final String TAG = RestaurantListAdapter.class.getSimpleName();
    List<DiscountList> discountList;
    SelectedDiscountList discountListener;

    /**
     * The list is stored by reference, not copied, so the caller and the adapter share it and
     * changes show on the next notify.
     */
    public DiscountListAdapter(Context context, List<DiscountList> discountList, SelectedDiscountList listener) {
        this.context = context;
        this.discountList = discountList;
        discountListener = listener;
    }


    @Override
    public DiscountListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_list, parent, false);
        return new DiscountListAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(DiscountListAdapter.ViewHolder holder, int position) {
        DiscountList discountDetail = discountList.get(position);
        if (discountList != null) {
            holder.tvDiscountName.setText(discountDetail.getDiscountName());
            holder.tvDiscountDetails.setText(discountDetail.getDiscountTypeName());
            // Both dates are formatted with Util.getDateFormat. Appending "" turns the end date
            // into a String first, and a null end date becomes the text "null".
            holder.tvDiscountValidity.setText("Valid from : " + Util.getDateFormat(discountDetail.getValidFrom()) +
                    " to " + Util.getDateFormat(discountDetail.getValidTill() + ""));

            // Picasso only runs when there is a non-empty image URL. Otherwise any pending load is
            // cancelled and the image view is cleared.
            if (discountDetail.getDiscountImage() != null && !discountDetail.getDiscountImage().isEmpty()) {
                Picasso.get().
                        load(discountDetail.getDiscountImage())
                        .into(holder.ivDiscount);
            } else {
                Picasso.get().cancelRequest(holder.ivDiscount);
                holder.ivDiscount.setImageDrawable(null);
            }
        }
        // The listener is set again on every bind, so it captures this row's entry and position.
        // Only the tapped entry's flag is set; nothing here clears the flag on other entries.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                discountDetail.setSelected(true);
                discountListener.getSeletedItem(position, discountDetail);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return (discountList == null ? 0 : discountList.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivDiscount;
        private TextView tvDiscountValidity, tvDiscountName, tvDiscountDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            ivDiscount = itemView.findViewById(R.id.iv_discount);
            tvDiscountValidity = itemView.findViewById(R.id.tv_date_validity);
            tvDiscountName = itemView.findViewById(R.id.tv_discount_name);
            tvDiscountDetails = itemView.findViewById(R.id.tv_discount_detail);
        }
    }

    /**
     * Clears the shared list in place, which also empties the caller's list, then redraws. A null
     * list is left alone.
     */
    public void deleteList() {
        if (discountList != null) {
            discountList.clear();
            notifyDataSetChanged();
        }
    }

    public int getSize() {
        return discountList.size();
    }

    public List<DiscountList> getDiscountList() {
        return discountList;
    }
}
