/*
 * Shows up to three shop reviews, each row inflated from item_user_review with the reviewer's
 * name, date, review text, the rating as a number and as stars, and an image loaded by Picasso.
 * The list is handed to the constructor and kept by reference. getItemCount caps the row count
 * while getSize reports the full list size, and deleteList empties the list and redraws.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.interfaces_.FavouriteShopListner;
import com.jalledex.customer.marketPlace.eat.interfaces_.ShopCloseListener;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse.ShopReview;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserReviewAdapter extends RecyclerView.Adapter<UserReviewAdapter.ViewHolder> {
    public static final String TAG = RestaurantListAdapter.class.getSimpleName();
    Context context;
    ShopCloseListener shopCloseListener;
    List<ShopReview> shopsList;
    private String serviceType;
    FavouriteShopListner favouriteShopListner;


    public UserReviewAdapter(Context mContext, List<ShopReview> shopsList) {
        this.context = mContext;
        this.shopsList = shopsList;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_review, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // A null list binds nothing, and getItemCount already reports zero rows for it.
        if (shopsList != null) {
            final ShopReview shopsLists = shopsList.get(position);


                // Ratings arrive as text and must parse as a float: "4.5" fills four and a half
                // stars, and a non-numeric value throws NumberFormatException. A null rating
                // empties the bar.
                if(shopsList.get(position).getRatings()!=null){
                    holder.rbRestaurant.setRating(Float.parseFloat(shopsList.get(position).getRatings()));

                } else {
                    holder.rbRestaurant.setRating(0f);
                }

            // With no image URL, ivShop is cleared.
            if (shopsLists.getImage() != null) {

                Picasso.get().load(shopsLists.getImage()).into(holder.ivShop);
            } else {
                // Cancelling first stops a Picasso load still pending for a recycled row from
                // filling the image after it was cleared.
                Picasso.get().cancelRequest(holder.ivShop);
                holder.ivShop.setImageDrawable(null);
            }
            // Each value is concatenated with an empty string, so a null field shows as the text
            // "null" instead of throwing. The rating text is shown as received, for example "4.5".
            holder.tvDate.setText(""+shopsLists.getCreatedAt());
            holder.tvUserName.setText(""+shopsLists.getName());
            holder.tvRating.setText(""+shopsLists.getRatings());
            holder.tvUserReview.setText(""+shopsLists.getReview());

        }
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }


    /**
     * Clears the constructor's list object in place, so the caller's list empties as well, then
     * redraws every row.
     */
    public void deleteList() {
        if (shopsList != null) {
            shopsList.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * Returns the full review count: with five reviews, getSize gives 5 while getItemCount gives
     * 3. Unlike getItemCount, it has no null check.
     */
    public int getSize() {
        return shopsList.size();
    }

    // Shows at most three reviews
    @Override
    public int getItemCount() {
        // Example: an empty list yields 0 rows, two reviews yield 2, and seven yield 3.
        return shopsList == null ? 0 : Math.min(3, shopsList.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CardView cvShops;
        private TextView tvShopName, tvLocation, tvAveragePrice, tvDetail, tvDistance, tvLikeCount, tvIsDelivery, tvClosed, tvDistanceUnit;
        private TextView tvReview;
        private ImageView ivFavourite,ivShop;
        private TextView tvDate;
        private TextView tvUserReview;
        private TextView tvUserName;
        private TextView tvRating;
        private RatingBar rbRestaurant;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
             ivShop = itemView.findViewById(R.id.iv_shop);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvUserReview = itemView.findViewById(R.id.tv_user_review);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvRating = itemView.findViewById(R.id.tv_rating);
            rbRestaurant = itemView.findViewById(R.id.rb_shop);


        }
    }
}
