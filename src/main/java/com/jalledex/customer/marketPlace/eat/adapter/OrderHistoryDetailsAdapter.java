/*
 * Lists the products of one past order, each row showing quantity and name, total price, and the
 * product's add-ons as tags in a FlexboxLayout. On every bind, onBindViewHolder rebuilds the
 * add-on tags with one getAddonView call per Addon. The constructor's list is held by reference,
 * so deleteList clears the caller's list too.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail.Addon;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseOrderHistoryDetail.Product;

import java.util.List;

public class OrderHistoryDetailsAdapter extends RecyclerView.Adapter<OrderHistoryDetailsAdapter.ViewHolder> {
    Context context;
    List<Product> productList;

    public OrderHistoryDetailsAdapter(Context context, List<Product> productList) {
        this.context = context;
        this.productList = productList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_history_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product product = productList.get(position);
        if (product != null) {
            // Quantity and name are joined as, e.g., 2 and "Rice" giving "2 X Rice".
            holder.tvProductName.setText(product.getProductQuantity() + " X " + product.getProductName());
            // The value shown is getTotalProductPrice, checked for null. A decimal string such as
            // "1500.00" is rounded to a whole number before display.
            if (product.getTotalProductPrice() != null) {
                // Math.round rounds halves up, so "1499.50" becomes 1500. A non-numeric string
                // makes parseDouble throw NumberFormatException.
                holder.tvProductprice.setText("₦ " + Util.addCommaInValue((int) Math.round(Double.parseDouble(product.getTotalProductPrice()))));
            }
            if (product.getAddons() != null && !product.getAddons().isEmpty()) {
                holder.flbAddons.setVisibility(View.VISIBLE);
                // Clearing first stops a recycled holder from keeping the previous product's
                // add-ons next to the new ones.
                holder.flbAddons.removeAllViews();
                for (Addon addon : product.getAddons()) {
                    holder.flbAddons.addView(getAddonView(addon));
                }
            } else {
                // Hiding the box covers both a null and an empty add-on list.
                holder.flbAddons.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQuantityAdd, tvProductName, tvProductprice;
        private FlexboxLayout flbAddons;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductprice = itemView.findViewById(R.id.tv_product_price);
            flbAddons = itemView.findViewById(R.id.flex_box_add_ons);
        }
    }

    private View getAddonView(Addon addon) {
        // Inflated without a parent, so the FlexboxLayout gives the view its own default layout
        // params when it is added.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_add_on, null);
        TextView tvService = view.findViewById(R.id.tv_add_on);
        // Each add-on is shown with a leading "#", e.g. "#Extra cheese".
        tvService.setText("#" + addon.getAddonName());
        return view;
    }

    /**
     * Clears the list in place and redraws. With no list, nothing happens.
     */
    public void deleteList() {
        if (productList != null) {
            productList.clear();
            notifyDataSetChanged();
        }

    }

    public int getSize() {
        return productList.size();
    }


}
