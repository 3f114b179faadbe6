/*
 * Lists user reviews of a shop in a RecyclerView. Each row shows a rating bar, rating text,
 * reviewer name, date, review text and an image loaded with Picasso. The list given to the
 * constructor is held by reference, and deleteList empties that same list.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.interfaces_.FavouriteShopListner;
import com.jalledex.customer.marketPlace.eat.interfaces_.ShopCloseListener;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse.ShopReview;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UserAllReviewListAdapter extends RecyclerView.Adapter<UserAllReviewListAdapter.ViewHolder> {
    FavouriteShopListner favouriteShopListner;

    Context context;
    List<ShopReview> shopsList;
    ShopCloseListener shopCloseListener;

    private String serviceType;

    public UserAllReviewListAdapter(Context context, List<ShopReview> shopsList) {
        this.context = context;
        this.shopsList = shopsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_review, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so binding only happens once a list is present.
        final ShopReview shopInfo = shopsList.get(position);
        if (shopsList != null) {
            // Ratings arrive as text. A non-null value must parse as a float, for example "4.5"
            // gives 4.5 stars, or Float.parseFloat throws NumberFormatException; null shows zero
            // stars.
            if (shopsList.get(position).getRatings() != null) {
                holder.rbRestaurant.setRating(Float.parseFloat(shopsList.get(position).getRatings()));
            } else {
                holder.rbRestaurant.setRating(0f);
            }

            // A null image skips loading and clears any picture left from a recycled row.
            if (shopInfo.getImage() != null) {
                Picasso.get().load(shopInfo.getImage()).into(holder.ivShop);
            } else {
                Picasso.get().cancelRequest(holder.ivShop);
                holder.ivShop.setImageDrawable(null);
            }

            // Appending "" turns a null value into the text "null" rather than throwing.
            holder.tvDate.setText(shopInfo.getCreatedAt() + "");
            holder.tvUserName.setText(shopInfo.getName() + "");
            holder.tvRating.setText(shopInfo.getRatings() + "");
            holder.tvUserReview.setText(shopInfo.getReview() + "");
        }
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows.
        return shopsList == null ? 0 : shopsList.size();
    }


    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Clears the caller's list in place, since the adapter holds the same instance, then redraws.
     * Does nothing when the list is null.
     */
    public void deleteList() {
        if (shopsList != null) {
            shopsList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike getItemCount, this expects a non-null list.
     */
    public int getSize() {
        return shopsList.size();
    }

    /**
     * Looks up the image, rating bar and four text views that onBindViewHolder fills.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private CardView cvShops;
        private ImageView ivShop;
        private ImageView ivFavourite;

        private TextView tvShopName;
        private TextView tvAveragePrice;
        private TextView tvReview;
        private TextView tvDetail;
        private TextView tvLocation;
        private TextView tvLikeCount;
        private TextView tvIsDelivery;
        private TextView tvDistance;
        private TextView tvDistanceUnit;
        private TextView tvClosed;
        private TextView tvUserName;
        private TextView tvDate;
        private TextView tvUserReview;
        private TextView tvRating;


        private RatingBar rbRestaurant;

        public ViewHolder(View itemView) {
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
