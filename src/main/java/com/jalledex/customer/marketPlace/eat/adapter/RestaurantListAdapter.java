/*
 * Binds a list of ShopList records to restaurant cards in a RecyclerView, showing name, location,
 * review count, rating, distance, delivery charge, first image, a favourite heart and a closed
 * label. The caller builds the adapter with a Context, then passes the list and both listeners
 * through setData; getItemCount reports zero until then. Tapping a card opens one of two menu
 * activities, chosen by the shop's industry type, and passes the same extras to either. Tapping
 * the heart flips the shop's favourite code in the shared list, swaps the icon in place and
 * reports the shop to the favourite listener.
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
import com.jalledex.customer.marketPlace.eat.interfaces_.FavouriteShopListner;
import com.jalledex.customer.marketPlace.eat.interfaces_.ShopCloseListener;
import com.jalledex.customer.marketPlace.eat.model.ShopImage;
import com.jalledex.customer.marketPlace.eat.model.ShopList;
import com.jalledex.customer.marketPlace.shop.activity.ShopMenuListActivity;
import com.jalledex.customer.utils.SharedPref;
import com.jalledex.customer.utils.Util;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RestaurantListAdapter extends RecyclerView.Adapter<RestaurantListAdapter.ViewHolder> {
    Context context;
    /**
     * setData stores the caller's list reference, so deleteList's clear also empties the caller's
     * list object.
     */
    List<ShopList> shopsList;
    public static final String TAG = RestaurantListAdapter.class.getSimpleName();
    private String serviceType;
    FavouriteShopListner favouriteShopListner;
    ShopCloseListener shopCloseListener;

    /**
     * Looks up each card's child views once per inflated row, so binding doesn't search the layout
     * again for every position.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvShopName,tvLocation,tvDistance,tvReview,tvAveragePrice,tvDetail,tvDistanceUnit,
                tvLikeCount,tvIsDelivery,tvClosed,tvDeliveryCharge;
        private ImageView ivShop;
        private ImageView ivFavourite;
        private RatingBar rbRestaurant;
        private CardView cvShops;


        public ViewHolder(View view) {
            super(view);

            ivShop = view.findViewById(R.id.iv_shop);
            ivFavourite = view.findViewById(R.id.iv_fav);
            tvShopName = view.findViewById(R.id.tv_shop_name);
            tvLocation = view.findViewById(R.id.tv_location);
            tvDistance = view.findViewById(R.id.tv_distance);
            tvReview = view.findViewById(R.id.tv_rating);
            rbRestaurant = view.findViewById(R.id.rb_shop);
            cvShops = view.findViewById(R.id.cv_shops);
            tvClosed = view.findViewById(R.id.tv_closed);
            tvDeliveryCharge = view.findViewById(R.id.tv_delivery_charge);
        }
    }

    public RestaurantListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and both listeners without notifying the adapter, so the caller has to
     * trigger a refresh such as notifyDataSetChanged for the rows to redraw.
     */
    public void setData(List<ShopList> shopsList, FavouriteShopListner favouriteShopListner,
                        ShopCloseListener shopCloseListener) {
        this.shopsList = shopsList;
        this.favouriteShopListner = favouriteShopListner;
        this.shopCloseListener = shopCloseListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // shopList is the same element that shopsList.get(position) returns below, and the click
        // listeners capture it, so favourite changes made through either reference land on one
        // object.
        ShopList shopList = shopsList.get(position);
        if (shopsList != null) {
            holder.tvShopName.setText(shopsList.get(position).getShopName());
            holder.tvLocation.setText(shopsList.get(position).getShopLocation());
            String noOfReviews = String.valueOf(shopsList.get(position).getNoOfReviews());

            // A null average rating leaves the bar showing whatever value this holder last
            // displayed.
            if (shopsList.get(position).getAvgRating() != null) {
                holder.rbRestaurant.setRating(shopsList.get(position).getAvgRating());
            }
            holder.tvReview.setText(noOfReviews+" Reviews");
            // Builds the label from distance and unit; for example, distance 2.5 with unit km
            // gives "  2.5 km Away", with the leading spaces as padding.
            holder.tvDistance.setText("  "+shopsList.get(position).getDistance()+" "+shopsList.get(position).getDistanceUnit()+" Away" );
            holder.tvDeliveryCharge.setText("  Delivery : ₦ "+shopsList.get(position).getDeliveryCharge());
            // Writes this row's distance to SharedPref only when a unit is present. Every bound
            // row writes the same setting, so the last row bound with a unit decides the stored
            // value.
            if(shopsList.get(position).getDistanceUnit()!=null){
                new SharedPref().setShopDistance(shopsList.get(position).getDistance());
            }
            List<ShopImage> shopImages = shopsList.get(position).getShopImages();
            // Only the first image is shown. A null or empty image list falls back to the platform
            // gallery icon.
            if (shopImages != null && !shopImages.isEmpty()) {
                Picasso.get()
                        .load(shopImages.get(0).getShopImage())
                        .into(holder.ivShop);

            }
            else {
                holder.ivShop.setImageDrawable(context.getResources().getDrawable(android.R.drawable.ic_menu_gallery));
            }
            // 101 marks a favourite shop, 100 a non-favourite one
            if (shopList.getIsFavShop() == 101) {
                holder.ivFavourite.setBackgroundResource(R.drawable.ic_favourite_select);
            }
            else  holder.ivFavourite.setBackgroundResource(R.drawable.ic_favourite);
            // Guests get the heart hidden with INVISIBLE rather than GONE, so it keeps its space
            // and the card layout doesn't shift.
            if (Util.isFromGuest(context)) {
                holder.ivFavourite.setVisibility(View.INVISIBLE);
            } else {
                holder.ivFavourite.setVisibility(View.VISIBLE);
            }
                // An open-status string of "100", compared ignoring case, shows the closed label.
                // Any other value hides it, which also resets recycled rows.
                if(shopList.getIsShopOpen().equalsIgnoreCase("100")) {
                    holder.tvClosed.setVisibility(View.VISIBLE);
                }else {
                    holder.tvClosed.setVisibility(View.GONE);
                }
        }
      // A new listener is set on every bind and captures this position and shopList.
      holder.cvShops.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

             // An industry type of "2", compared ignoring case, opens RestaurantMenuListActivity.
             // Any other value goes to ShopMenuListActivity with the same extras.
             if(shopsList.get(position).getIndustryType().equalsIgnoreCase("2")) {
                 Intent intent = new Intent(context, RestaurantMenuListActivity.class);
                 intent.putExtra("shop_id", shopsList.get(position).getShopId());
                 intent.putExtra("shop_name", shopsList.get(position).getShopName());
                 // is_online carries the raw open-status string, the same one tested above for the
                 // closed label.
                 intent.putExtra("is_online", shopList.getIsShopOpen());
                 intent.putExtra("shop_rating", shopsList.get(position).getAvgRating());
                 // putParcelableArrayListExtra requires getShopImages to return an ArrayList of
                 // Parcelable items.
                 intent.putParcelableArrayListExtra("shop_image", shopsList.get(position).getShopImages());
                 // NEW_TASK lets startActivity run from the stored Context even when that Context
                 // is not an Activity.
                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                 intent.putExtra("shop_location",shopsList.get(position).getShopLocation());
                 context.startActivity(intent);
             }
             else {
                      Intent intent=new Intent(context, ShopMenuListActivity.class);
                      intent.putExtra("shop_id", shopsList.get(position).getShopId());
                      intent.putExtra("shop_name", shopsList.get(position).getShopName());
                      intent.putExtra("is_online", shopList.getIsShopOpen());
                      intent.putExtra("shop_rating", shopsList.get(position).getAvgRating());
                      intent.putParcelableArrayListExtra("shop_image", shopsList.get(position).getShopImages());
                      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                      intent.putExtra("shop_location",shopsList.get(position).getShopLocation());
                      context.startActivity(intent);
             }

          }
        });

        // A code of 100 becomes 101 with the filled icon, and any other code becomes 100 with the
        // outline icon. The view and list item change at once, without a rebind, and the listener
        // gets the shop on every tap.
        holder.ivFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopList.getIsFavShop() == 100) {
                    favouriteShopListner.onAddFavouriteShop(true, shopList);
                    holder.ivFavourite.setBackgroundResource(R.drawable.ic_favourite_select);
                    shopsList.get(position).setIsFavShop(101);
                } else {
                    favouriteShopListner.onAddFavouriteShop(true, shopList);
                    holder.ivFavourite.setBackgroundResource(R.drawable.ic_favourite);
                    shopsList.get(position).setIsFavShop(100);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Returns zero before setData is called, so the RecyclerView can attach safely with no
        // list.
        return shopsList == null ? 0 : shopsList.size();
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Clears the held list in place, which is the caller's list too, then redraws with no rows. It
     * does nothing when no list has been set.
     */
    public void deleteList() {
        if (shopsList != null) {
            this.shopsList.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Unlike getItemCount, reads the list with no null check, so setData must have been called
     * first.
     */
    public int getSize(){
        return shopsList.size();
    }

}
