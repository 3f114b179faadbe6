/*
 * Shows the documents attached to an order as Picasso-loaded thumbnails, reading each image
 * location from an OrderDocument. It uses the same row layout as the image picker but hides the
 * remove control on every bind, so these rows are for viewing only. deleteRow and deleteList still
 * let code remove one entry or all of them from the list, which is held by reference.
 */
package com.jalledex.customer.marketPlace.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.adapter.ShopSearchAdapter;
import com.jalledex.customer.marketPlace.shop.shopModel.requestDTOShop.requestAddOrderShop.OrderDocument;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter showing the prescription documents attached to an order.
 **/

public class PrescriptionOrderDetailAdapter extends RecyclerView.Adapter<PrescriptionOrderDetailAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; deleteList and deleteRow change the caller's list in place.
     */
    private List<OrderDocument> imageArrayList;
    public static final String TAG = ShopSearchAdapter.class.getSimpleName();


    public PrescriptionOrderDetailAdapter(Context mContext, List<OrderDocument> imageArrayList) {
        this.mContext = mContext;
        this.imageArrayList = imageArrayList;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_view, parent, false);
        ViewHolder mVh = new ViewHolder(mView);
        return mVh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // getOrderDocument gives the location; when it is null, loading is skipped and the reused
        // image stays.
        String image = imageArrayList.get(position).getOrderDocument();
        // Hidden on every bind, so a tap cannot reach the click handler set below.
        holder.rlRemove.setVisibility(View.GONE);
        if (image != null) {
            Picasso.get().load(image).into(holder.ivSelectedImage);

        }
        holder.rlRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteRow(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return imageArrayList == null ? 0 : imageArrayList.size();
    }


    public List<OrderDocument> getArrayList() {
        return imageArrayList;
    }

    public void deleteList() {

        if (imageArrayList != null) {
            imageArrayList.clear();
            notifyDataSetChanged();

        }
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setShopsList(ArrayList<OrderDocument> imageArrayList) {
        this.imageArrayList = imageArrayList;
        notifyDataSetChanged();

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelectedImage;
        RelativeLayout rlRemove;

        public ViewHolder(final View itemView) {
            super(itemView);
            this.ivSelectedImage = (ImageView) itemView.findViewById(R.id.iv_selected_images);
            this.rlRemove = (RelativeLayout) itemView.findViewById(R.id.rl_remove);
        }

    }

    /**
     * Reports the single removal and then a full refresh, so every row rebinds with its new
     * position.
     */
    public void deleteRow(int position) {
        imageArrayList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();


    }

}
