/*
 * Shows a ticket's attached images in a RecyclerView, loading each URL into the row's image view
 * with Picasso. The list is held by reference from the constructor or setShopsList. deleteList
 * clears it in place, and deleteRow removes one entry.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.adapter.ShopSearchAdapter;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseTicketDetail.TicketImage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TicketDetailImagesAdapter extends RecyclerView.Adapter<TicketDetailImagesAdapter.ViewHolder> {

    public static final String TAG = ShopSearchAdapter.class.getSimpleName();

    private Context mContext;
    private List<TicketImage> imageArrayList;


    public TicketDetailImagesAdapter(Context context, List<TicketImage> imageArrayList) {
        this.mContext = context;
        this.imageArrayList = imageArrayList;
    }

    @Override
    public TicketDetailImagesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_view, parent, false);
        return new TicketDetailImagesAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TicketDetailImagesAdapter.ViewHolder holder, final int position) {
        String image = imageArrayList.get(position).getTicketImage();
        // The remove control is hidden on every row, though a click listener is still attached to
        // it below.
        holder.rlRemove.setVisibility(View.GONE);
        // When the image URL is null any pending load is cancelled and the recycled holder's
        // previous picture is cleared.
        if (image != null) {
            Picasso.get().load(image).into(holder.ivSelectedImage);

        } else {
            Picasso.get().cancelRequest(holder.ivSelectedImage);
            holder.ivSelectedImage.setImageDrawable(null);
        }
        holder.rlRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time. The full refresh in deleteRow rebinds
                // rows, so their listeners get current positions.
                deleteRow(position);

            }
        });

    }

    @Override
    public int getItemCount() {


        // A null list gives zero rows instead of throwing.
        return imageArrayList == null ? 0 : imageArrayList.size();

    }


    public List<TicketImage> getArrayList() {
        return imageArrayList;
    }


    /**
     * Clears the caller's list in place, since the adapter holds the same instance, then redraws.
     */
    public void deleteList() {
        if (imageArrayList != null) {
            imageArrayList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setShopsList(ArrayList<TicketImage> items) {
        this.imageArrayList = items;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlRemove;
        ImageView ivSelectedImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ivSelectedImage = itemView.findViewById(R.id.iv_selected_images);
            rlRemove = itemView.findViewById(R.id.rl_remove);
        }
    }

    /**
     * Removes the entry, signals the removal, then rebinds every row. pos must be within the list,
     * or List.remove throws IndexOutOfBoundsException.
     */
    public void deleteRow(int pos) {
        imageArrayList.remove(pos);
        notifyItemRemoved(pos);
        notifyDataSetChanged();
    }

}
