/*
 * Shows a per-shop fare breakdown in an ExpandableListView. Each group is one
 * ResponseCalculateFare with the shop name and final amount. Each child is one EstimatedFare of
 * that shop with its charges, item count and a nested product list. Group views expand themselves
 * as they are drawn, so every breakdown is shown open. Views are inflated anew on each call, and
 * the child's click handlers open a charges dialog or the fare screen for the group's shop.
 * Amounts are truncated with intValue before Util.addCommaInValue formats them.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.adapter.OrderProductLIstAdapter;
import com.jalledex.customer.marketPlace.eat.Utility.DialogUtils;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.activity.FareActivityMarketPlace;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.CalculateFareResponse.EstimatedFare;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.CalculateFareResponse.ResponseCalculateFare;

import java.util.List;

public class OrderDetailExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * The caller's list, held by reference. Group positions index into it directly.
     */
    List<ResponseCalculateFare> calculateFareList;
    Context context;

    public OrderDetailExpandableAdapter(Context activity, List<ResponseCalculateFare> calculateFareList) {
        this.context = activity;
        this.calculateFareList = calculateFareList;
    }

    @Override
    public int getGroupCount() {
        return calculateFareList == null ? 0 : calculateFareList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A shop whose estimated fare list is null has no children, so the list view never asks
        // getChild or getChildView for one.
        return calculateFareList.get(groupPosition).getEstimatedFare() == null ? 0 : calculateFareList.get(groupPosition).getEstimatedFare().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return calculateFareList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return calculateFareList.get(groupPosition).getEstimatedFare().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids, which fits hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean isExpanded, View view, final ViewGroup viewGroup) {
        // The convertView passed in is not reused, and a new group row is inflated each time.
        View v = LayoutInflater.from(context).inflate(R.layout.list_group_item_order_detail, viewGroup, false);
        ResponseCalculateFare responseCalculateFare = this.calculateFareList.get(i);
        GroupViewHolder viewHolder = new GroupViewHolder(v);
        v.setTag(viewHolder);
        ((ExpandableListView) viewGroup).expandGroup(i);
        viewHolder.itemView.setOnClickListener(null);
        viewHolder.tvRestaurantName.setText("" + responseCalculateFare.getShopName());
        // The final amount is truncated before formatting, e.g. 12500.75 becomes 12500 before
        // Util.addCommaInValue formats it.
        viewHolder.tvRestaurantAmount.setText("Total: ₦ " + Util.addCommaInValue(responseCalculateFare.getFinalAmount().intValue()));
        return v;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout params on the child layout's root are not
        // applied.
        View v = inflater.inflate(R.layout.list_child_order_detail, null);
        EstimatedFare fare = this.calculateFareList.get(groupPosition).getEstimatedFare().get(childPosition);
        ChildViewHolder childViewHolder = new ChildViewHolder(v);
        v.setTag(childViewHolder);
        // Each charge is truncated to an int the same way as the group total before formatting.
        childViewHolder.tvAdditionalCharge.setText("₦ " + Util.addCommaInValue(fare.getAdditionalCharges().intValue()));
        childViewHolder.tvDeliveryCharge.setText("₦ " + Util.addCommaInValue(fare.getDeliveryCharges().intValue()));
        childViewHolder.tvTextCharge.setText("₦ " + Util.addCommaInValue(fare.getTaxCharges().intValue()));
        childViewHolder.tvTotalItemAmount.setText("₦ " + Util.addCommaInValue(fare.getTotalAmount().intValue()));
        childViewHolder.tvItemCount.setText("ITEM:" + fare.getItems());
        childViewHolder.rvProductsName.setLayoutManager(new LinearLayoutManager(context));
        // The nested list gets the whole group's products, so every child of one shop shows the
        // same product list.
        OrderProductLIstAdapter orderProductLIstAdapter = new OrderProductLIstAdapter(calculateFareList.get(groupPosition).getProductLists(), context);
        childViewHolder.rvProductsName.setAdapter(orderProductLIstAdapter);

        // Opens a dialog for the same EstimatedFare bound to this row, looked up again through the
        // captured positions.
        childViewHolder.tvDeliveryCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showEstimatedChargesDialog(context, calculateFareList.get(groupPosition).getEstimatedFare().get(childPosition));
            }
        });
        // The view with id tv_delivery_charge opens FareActivityMarketPlace with the group's shop
        // id.
        childViewHolder.tvDelCharg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FareActivityMarketPlace.class);
                intent.putExtra("shop_id", calculateFareList.get(groupPosition).getShopId());
                context.startActivity(intent);
            }
        });

        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Used here only to keep view references in the row's tag. No RecyclerView binds it.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRestaurantName, tvRestaurantAmount;

        public GroupViewHolder(View itemView) {
            super(itemView);
            tvRestaurantName = itemView.findViewById(R.id.tv_restaurant_name);
            tvRestaurantAmount = itemView.findViewById(R.id.tv_restaurant_total_amount);
        }
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTotalItemAmount, tvDeliveryCharge, tvAdditionalCharge, tvTextCharge;
        private TextView tvItemCount, tvDelCharg;
        private RecyclerView rvProductsName;

        public ChildViewHolder(View itemView) {
            super(itemView);
            tvTotalItemAmount = itemView.findViewById(R.id.tv_item_amount);
            tvDelCharg = itemView.findViewById(R.id.tv_delivery_charge);
            tvDeliveryCharge = itemView.findViewById(R.id.tv_delivery_charge_amount);
            tvAdditionalCharge = itemView.findViewById(R.id.tv_additional_charge_amount);
            tvTextCharge = itemView.findViewById(R.id.tv_tax_charges_amount);
            rvProductsName = itemView.findViewById(R.id.rv_products);
            tvItemCount = itemView.findViewById(R.id.tv_item);
            rvProductsName = itemView.findViewById(R.id.rv_products);
        }
    }


}
