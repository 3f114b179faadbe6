/*
 * Lists discount offers in a RecyclerView, with each row showing the discount's name, type,
 * validity range and a Picasso-loaded image. Tapping a row opens PromotionDetailActivity with the
 * discount id passed as a String extra named "discount_id". The adapter works on the list it was
 * given. deleteList therefore empties the caller's list as well before refreshing, and
 * getDiscountList exposes that same instance.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseDiscountList.DiscountList;
import com.jalledex.customer.navigationDrawer.PromotionDetailActivity;
import com.jalledex.customer.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllDiscountListAdapter extends RecyclerView.Adapter<AllDiscountListAdapter.ViewHolder> {

    public static final String TAG = RestaurantListAdapter.class.getSimpleName();
    List<DiscountList> discountList;
    Context context;

    public AllDiscountListAdapter(Context context, List<DiscountList> discountList) {
        this.context = context;
        this.discountList = discountList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the parent's layout params without attaching
        // the row, which RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DiscountList resItem = discountList.get(position);
        if (discountList != null) {
            holder.tvDiscountName.setText(resItem.getDiscountName());
            holder.tvDiscountDetails.setText(resItem.getDiscountTypeName());
            // Both dates go through Util.getDateFormat. The valid-till value is first joined with
            // "", so it is passed as a string whatever type its getter returns.
            holder.tvDiscountValidity.setText("Valid from : " + Util.getDateFormat(resItem.getValidFrom()) + " to " + Util.getDateFormat(resItem.getValidTill() + ""));

            // A null or empty image URL is skipped, and the ImageView is cleared.
            if (resItem.getDiscountImage() != null && !resItem.getDiscountImage().isEmpty()) {
                Picasso.get().load(resItem.getDiscountImage()).into(holder.ivDiscount);
            } else {
                // A recycled holder may still have a load pending from its previous row.
                // Cancelling it stops that image from landing on this row after it has been
                // cleared.
                Picasso.get().cancelRequest(holder.ivDiscount);
                holder.ivDiscount.setImageDrawable(null);
            }
        }
        // The listener is replaced on each bind, so a tap uses the position from the row's latest
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PromotionDetailActivity.class);
                // The id is joined with "" so that the extra is stored as a String.
                intent.putExtra("discount_id", discountList.get(position).getDiscountId() + "");
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return discountList == null ? 0 : discountList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivDiscount;
        private TextView tvDiscountName, tvDiscountDetails, tvDiscountValidity;

        public ViewHolder(View view) {
            super(view);
            ivDiscount = view.findViewById(R.id.iv_discount);
            tvDiscountValidity = view.findViewById(R.id.tv_date_validity);
            tvDiscountName = view.findViewById(R.id.tv_discount_name);
            tvDiscountDetails = view.findViewById(R.id.tv_discount_detail);
        }
    }
    /**
     * Clears the list in place, which empties the caller's list too, then redraws every row.
     */
    public void deleteList() {
        if (discountList!= null) {
            discountList.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Reads the held list's size directly. getItemCount is the variant that tolerates a null list.
     */
    public int getSize(){
        return discountList.size();
    }
    public List<DiscountList> getDiscountList(){
        return discountList;
    }
}
