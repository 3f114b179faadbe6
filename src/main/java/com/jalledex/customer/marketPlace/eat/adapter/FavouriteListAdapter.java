/*
 * Shows the user's favourite shops as cards and lets them open or unfavourite each one. The
 * constructor takes the backing list, which the adapter changes directly, and a GetFavouriteShop
 * listener. onBindViewHolder fills each card from the entry's ShopDetails plus the entry's own
 * distance and open flag, then wires two clicks. The heart removes the row through deleteRow
 * before telling the listener. The card opens a menu screen chosen by industry type. getItemCount
 * and getSize read the same list, so a removal shows up in both.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.activity.RestaurantMenuListActivity;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseGetFavouriteShop.ResponseGetFavouriteShop;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseGetFavouriteShop.ShopDetails;
import com.jalledex.customer.marketPlace.shop.activity.ShopMenuListActivity;
import com.jalledex.customer.marketPlace.shop.listener.GetFavouriteShop;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FavouriteListAdapter extends RecyclerView.Adapter<FavouriteListAdapter.ViewHolder> {
    public static final String TAG = FavouriteListAdapter.class.getSimpleName();
    Context context;
    /**
     * Held by reference from the constructor, so deleteRow removes entries from the caller's own
     * list as well.
     */
    List<ResponseGetFavouriteShop> shopsList;
    private String serviceType;
    /**
     * Told about each unfavourite tap, after the row has already been removed from shopsList.
     */
    GetFavouriteShop favouriteShopListner;

    public FavouriteListAdapter(Context context, List<ResponseGetFavouriteShop> shopsList,GetFavouriteShop getFavouriteShop) {
        this.context = context;
        this.shopsList = shopsList;
        this.favouriteShopListner=getFavouriteShop;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the card gets the RecyclerView's layout
        // params while RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // When an entry has no ShopDetails, the card keeps the texts and image a recycled holder
        // last showed, though both click listeners are still set.
        final ShopDetails shopList = shopsList.get(position).getShopDetails();
        if (shopList != null) {
            holder.tvShopName.setText(shopList.getShopName());
            holder.tvLocation.setText(shopList.getShopLocation());
            // Every row here is a favourite, so the heart is always drawn in its selected state.
            holder.ivFavourite.setBackgroundResource(R.drawable.ic_favourite_select);
            // The count is turned into text for the label below, e.g. 12 gives "12 Review".
            String reviewCount = String.valueOf(shopList.getNoOfReviews());
            // The rating bar shows the rating when one exists. A null rating clears the bar.
            if (shopList.getAvgRating() != null) {
                holder.rbRestaurant.setRating(shopList.getAvgRating());
            } else {
                holder.rbRestaurant.setRating(0);
            }
            holder.tvReview.setText(reviewCount + " Review");
            // Distance and unit come from the outer list entry, not from ShopDetails, and are
            // joined with spaces, e.g. 3.5 and "km" give " Distance : 3.5 km".
            holder.tvDistance.setText(" Distance : " + shopsList.get(position).getDistance() + " " + shopsList.get(position).getDistanceUnit());

            // Only the first image is loaded, through Picasso. With no images the platform gallery
            // icon is set instead, which also replaces a stale picture in a recycled holder.
            if (shopList.getShopImages() != null && !shopList.getShopImages().isEmpty()) {
                Picasso.get().load(shopList.getShopImages().get(0).getShopImage()).into(holder.ivShop);
            } else {
                holder.ivShop.setImageDrawable(context.getResources().getDrawable(android.R.drawable.ic_menu_gallery));
            }

            // An open flag equal to "100", ignoring case, shows the closed label and any other
            // value hides it. A null flag leaves the label as the recycled holder had it.
            if (shopsList.get(position).getIsOpen() != null) {
                if (shopsList.get(position).getIsOpen().equalsIgnoreCase("100")) {
                    holder.tvClosed.setVisibility(View.VISIBLE);
                } else {
                    holder.tvClosed.setVisibility(View.GONE);
                }
            }
        }
        // deleteRow runs first, so when onRemoveFromFav fires the shop is already gone from the
        // list. The listener gets the ShopDetails captured at bind time and the bound position.
        holder.ivFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteRow(position);
                favouriteShopListner.onRemoveFromFav(shopList,position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is launched for an entry without shop details.
                if (shopList == null) {
                    return;
                }
                // An industry type of "2" opens RestaurantMenuListActivity. Every other value
                // opens ShopMenuListActivity; the restaurant menu also reads is_online.
                if (shopList.getIndustryType().equalsIgnoreCase("2")) {
                    Intent intent = new Intent(context, RestaurantMenuListActivity.class);
                    intent.putExtra("shop_id", shopList.getShopId());
                    intent.putExtra("shop_name", shopList.getShopName());
                    intent.putExtra("is_online", shopsList.get(position).getIsOpen());
                    intent.putExtra("shop_rating", shopList.getAvgRating());
                    intent.putParcelableArrayListExtra("shop_image", shopList.getShopImages());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an
                    // Activity, such as the application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("shop_location", shopList.getShopLocation());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ShopMenuListActivity.class);
                    intent.putExtra("shop_id", shopList.getShopId());
                    intent.putExtra("shop_name", shopList.getShopName());
                    intent.putExtra("shop_rating", shopList.getAvgRating());
                    intent.putParcelableArrayListExtra("shop_image", shopList.getShopImages());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("shop_location", shopList.getShopLocation());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return shopsList == null ? 0 : shopsList.size();
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getSize() {
        return shopsList.size();
    }

    /**
     * Looks up only the views the bind step fills, and the other declared fields stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAveragePrice, tvLikeCount, tvDetail, tvDistanceUnit, tvIsDelivery;
        private ImageView ivShop,ivFavourite;
        private TextView tvShopName,tvLocation,tvDistance,tvReview,tvClosed;
        private RatingBar rbRestaurant;
        private CardView cvShops;

        public ViewHolder(View itemView) {
            super(itemView);

            ivShop = itemView.findViewById(R.id.iv_shop);
            ivFavourite=itemView.findViewById(R.id.iv_fav);
            tvShopName = itemView.findViewById(R.id.tv_shop_name);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            tvReview = itemView.findViewById(R.id.tv_rating);
            rbRestaurant = itemView.findViewById(R.id.rb_shop);
            cvShops = itemView.findViewById(R.id.cv_shops);
            tvClosed = itemView.findViewById(R.id.tv_closed);
        }
    }
    /**
     * Removes the entry from the shared list and announces the removal. The following
     * notifyDataSetChanged rebinds the rows, so each click listener captures its new position
     * after the shift. A position outside the list makes List.remove throw
     * IndexOutOfBoundsException.
     */
    public void deleteRow(int position) {
        shopsList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }


}
