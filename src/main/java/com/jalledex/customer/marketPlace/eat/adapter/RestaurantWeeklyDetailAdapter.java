/*
 * Shows a shop's week of working hours, one row per ShopWorking entry, each with the day and an
 * opening-to-closing time range. The row whose day equals DateUtil.getDayOfWeek, ignoring case, is
 * drawn in white on a highlighted background. Each holder records the layout's original text
 * colours and background when it is created, so any recycled row can be put back to its normal
 * look. The list and a scroll listener are supplied once, through the constructor.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.eatInfoResponse.ShopWorking;
import com.jalledex.customer.marketPlace.shop.listener.OnScrollUptoCurrentPositionListener;

import java.text.SimpleDateFormat;
import java.util.List;

public class RestaurantWeeklyDetailAdapter extends RecyclerView.Adapter<RestaurantWeeklyDetailAdapter.ViewHolder> {
    Context context;
    List<ShopWorking> shopsList;
    public static final String TAG = RestaurantListAdapter.class.getSimpleName();
    private String serviceType;
    OnScrollUptoCurrentPositionListener onScrollListener;


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDay,tvTime;
        LinearLayout lldetail;
        /**
         * Captured in the constructor, before any binding changes them, and restored by
         * onBindViewHolder for rows that are not today.
         */
        ColorStateList defaultDayColors, defaultTimeColors;
        Drawable defaultBackground;


        public ViewHolder(View view) {
            super(view);

            tvDay = view.findViewById(R.id.tv_day);
            tvTime = view.findViewById(R.id.tv_time);
            lldetail = view.findViewById(R.id.ll_detail);
            defaultDayColors = tvDay.getTextColors();
            defaultTimeColors = tvTime.getTextColors();
            defaultBackground = lldetail.getBackground();

        }
    }

    /**
     * The list is kept by reference, so deleteList clears the caller's list object as well.
     */
    public RestaurantWeeklyDetailAdapter(Context context, List<ShopWorking> shopsList, OnScrollUptoCurrentPositionListener onScrollListener) {
        this.context = context;
        this.shopsList = shopsList;
        this.onScrollListener=onScrollListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_restaurant_week_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ShopWorking shopInfo = shopsList.get(position);
        // For example, opening "09:00" and closing "17:00" gives "09:00 to 17:00".
        holder.tvTime.setText(shopInfo.getOpeningTime()+" to "+shopInfo.getClosingTime());
        // Appending "" turns the work day into a string whatever type the getter returns.
        holder.tvDay.setText(shopInfo.getWorkDay()+"");
        Log.e("restaurant Week adapter",DateUtil.getDayOfWeek()+" "+shopInfo.getWorkDay());
        // Highlight today's working hours
        if(DateUtil.getDayOfWeek().equalsIgnoreCase(shopInfo.getWorkDay())){
            holder.tvDay.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.white));
            holder.lldetail.setBackground(context.getDrawable(R.drawable.bg_selected_timing) );
            Log.e("day of week",DateUtil.getDayOfWeek()+"==");
        } else {
            holder.tvDay.setTextColor(holder.defaultDayColors);
            holder.tvTime.setTextColor(holder.defaultTimeColors);
            holder.lldetail.setBackground(holder.defaultBackground);
        }
    }

    /**
     * Formats the opening time with the 24-hour pattern HH:mm (9:05 pm becomes "21:05") and writes
     * only that to the time view.
     */
    private void getFormatedDateTime(ShopWorking shopInfo,ViewHolder holder)
    {


        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
        String dateTime = fmt.format(shopInfo.getOpeningTime());

        holder.tvTime.setText(dateTime+"");



    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return shopsList == null ? 0 : shopsList.size();
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Clears the shared list in place and redraws. It does nothing when the list is null.
     */
    public void deleteList() {
        if (shopsList != null) {
            this.shopsList.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Reads the list directly, so it needs a non-null list, unlike getItemCount.
     */
    public int getSize(){
        return shopsList.size();
    }

}
