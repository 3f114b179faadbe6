/*
 * Lists the products of a past order, one row per product with "quantity X name", the line total,
 * and each chosen variant option as a "# name" chip in a FlexboxLayout. The list passed to the
 * constructor is kept by reference, and deleteList clears it in place.
 */
package com.jalledex.customer.marketPlace.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop.Product;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop.VariantOption;

import java.util.List;

public class ShopOrderHistoryDetailsAdapter extends RecyclerView.Adapter<ShopOrderHistoryDetailsAdapter.ViewHolder> {

    Context context;
    List<Product> productList;

    public ShopOrderHistoryDetailsAdapter(Context context, List<Product> productList) {
        this.context = context;
        this.productList = productList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_item_history_details, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Product product = productList.get(position);
        if (product != null) {
            // e.g. quantity 2 and name "Rice" gives "2 X Rice".
            holder.tvProductName.setText(product.getProductQuantity() + " X " + product.getProductName());
            // Shows the line total rather than the unit price. getTotalProductPrice() must parse
            // as a number; it is rounded to a whole value.
            if (product.getTotalProductPrice() != null)
                holder.tvProductprice.setText("\u20A6 " + Util.addCommaInValue((int) Math.round(Double.parseDouble(product.getTotalProductPrice()))));

            if (product.getVariantOptions() != null && !product.getVariantOptions().isEmpty()) {
                holder.flbAddons.setVisibility(View.VISIBLE);
                // Clears the chips first because holders are recycled; without this, options from
                // earlier rows would pile up.
                holder.flbAddons.removeAllViews();
                for (VariantOption productVariantOption : product.getVariantOptions()) {
                    holder.flbAddons.addView(getAddonView(productVariantOption));
                }
            } else {
                // The chip area is hidden when the product has no variant options, so the row
                // takes no extra space.
                holder.flbAddons.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Null-safe, unlike getSize, which needs a non-null list.
        return productList == null ? 0 : productList.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvProductName, tvProductprice, tvQuantityAdd;
        private FlexboxLayout flbAddons;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductprice = itemView.findViewById(R.id.tv_product_price);
            flbAddons = itemView.findViewById(R.id.flex_box_add_ons);
        }
    }

    private View getAddonView(VariantOption productVariantOption) {
        // Inflated with no parent, so layout_ attributes on the chip layout's root are ignored and
        // the FlexboxLayout applies default params when the view is added.
        View parentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_add_on, null);

        TextView tvName = parentView.findViewById(R.id.tv_add_on);

        tvName.setText("# " + productVariantOption.getVariantOptionName());

        return parentView;
    }

    /**
     * Clears the shared list in place and redraws an empty list.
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
