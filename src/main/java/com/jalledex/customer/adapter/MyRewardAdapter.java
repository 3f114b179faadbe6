/*
 * Binds a list of MyRewardRes entries to reward rows in a RecyclerView. Each row shows the
 * formatted date, the name, journey progress, a status message and a role label taken from the
 * numeric user type. setData swaps in a new list and rebinds all rows. The list passed there or to
 * the constructor must not be null, because getItemCount reads its size with no check.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.DateUtil;
import com.jalledex.customer.model.myRewardRes.MyRewardRes;

import java.util.ArrayList;

public class MyRewardAdapter extends RecyclerView.Adapter<MyRewardAdapter.ViewHolder> {
    Context mContext;
    ArrayList<MyRewardRes> myRewardResList;


    /**
     * Keeps the caller's list reference, so any later change to that list needs its own notify
     * call.
     */
    public void setData(ArrayList<MyRewardRes> myRewardResList) {
        this.myRewardResList = myRewardResList;
        notifyDataSetChanged();
    }

    public MyRewardAdapter(Context mContext, ArrayList<MyRewardRes> myRewardResList) {
        this.mContext = mContext;
        this.myRewardResList = myRewardResList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_reward_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvDate.setText(DateUtil.getDateFormate(myRewardResList.get(position).getDatetime()));
        holder.tvName.setText(myRewardResList.get(position).getName());
        // Progress is shown as the user count over the total; for example, 3 and 10 give "3/10".
        holder.tvCount.setText(myRewardResList.get(position).getUserJourneyCount() + "/" + myRewardResList.get(position).getTotalJourneyCount());
        holder.tvStatus.setText(myRewardResList.get(position).getUserMessage());
        // The type arrives as a String, and parseInt throws NumberFormatException on null or
        // non-numeric text, so the field must hold an integer.
        int userType = Integer.parseInt(myRewardResList.get(position).getUserType());
        // Values other than 1 to 3 clear the label, so a recycled holder does not keep the label of
        // the row it showed before.
        switch (userType) {
            case 1:
                holder.tvUserType.setText("(Customer)");
                break;
            case 2:
                holder.tvUserType.setText("(Driver)");
                break;
            case 3:
                holder.tvUserType.setText("(Vendor)");
                break;
            default:
                holder.tvUserType.setText("");
                break;
        }

    }

    @Override
    public int getItemCount() {
        return myRewardResList.size();
    }

    /**
     * Caches the five text views, which are looked up once when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvName;
        TextView tvStatus;
        TextView tvUserType;
        TextView tvCount;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvUserType = itemView.findViewById(R.id.tv_user_type);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
