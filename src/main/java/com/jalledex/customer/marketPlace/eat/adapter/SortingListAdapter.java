/*
 * Shows a list of products as rows inflated from item_shop_menu, writing each product's name and
 * naira price into its row. The list arrives through setData, which only stores the reference.
 * getItemCount reports zero until a list is set, and onBindViewHolder reads the list by position.
 * Each bind also copies that product's add-on types into a field shared by every row.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.subway.AddOnSubway;
import com.jalledex.customer.marketPlace.eat.subway.AddOnTypeSubway;
import com.jalledex.customer.marketPlace.eat.subway.ProductSubway;

import java.util.ArrayList;
import java.util.List;

public class SortingListAdapter extends RecyclerView.Adapter<SortingListAdapter.ViewHolder> {


    List<ProductSubway> productList;
    Context mContext;
    ArrayList<AddOnSubway> addOnSubwayArrayList;
    ArrayList<AddOnTypeSubway> addOnTypeSubwayArrayList;
    AddOnTypeSubway addOnTypeSubway;
    private int orderQuantity;

    public SortingListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the caller's list as is and does not notify the RecyclerView, so new data appears
     * only after a notify call or a fresh layout pass.
     */
    public void setData(List<ProductSubway> productList) {
        this.productList = productList;
    }


    @NonNull
    @Override
    public SortingListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_menu, parent, false);
        return new SortingListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SortingListAdapter.ViewHolder holder, int position) {
        if (productList != null) {
            // Overwritten on every bind, so this field holds the add-on types of the product bound
            // last, not of any particular row.
            addOnTypeSubwayArrayList = productList.get(position).getAddOnTypeArrayList();
            String editProductName = productList.get(position).getProductName();


            // Concatenating with an empty string turns a null name into the text "null" rather
            // than throwing.
            holder.tvProductName.setText("" + editProductName);

            // For example, a price of 1500 shows as "₦ 1500".
            holder.tvProductPrice.setText("₦ " + productList.get(position).getPrice());



        }


    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMenuItem;
        TextView tvProductName;
        TextView tvProductPrice;
        ImageView ivMinusButton;
        ImageView ivPlusButton;
        TextView tvQuantityAdd;
        ImageView ivShopingCart;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivMenuItem = itemView.findViewById(R.id.iv_menu_item);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);
            ivShopingCart = itemView.findViewById(R.id.iv_shoping_cart);
            ivPlusButton = itemView.findViewById(R.id.iv_plus);
            ivMinusButton = itemView.findViewById(R.id.iv_minus);
            tvQuantityAdd = itemView.findViewById(R.id.tv_add);
        }
    }
}
