/*
 * Shows a shortage report as one row per Product, with the product's name, its available quantity
 * and its ordered quantity. Rows are inflated from item_updated_quantity and filled directly from
 * the list. deleteList clears the list handed to the constructor in place.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.responseReportShortage.Product;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop.VariantOption;

import java.util.List;

public class ReportShortageAdapter extends RecyclerView.Adapter<ReportShortageAdapter.ViewHolder> {
    Context context;
    /**
     * Kept by reference and may be null; getItemCount then reports no rows.
     */
    List<Product> productList;

    public ReportShortageAdapter(Context context, List<Product> productList){
        this.context = context;
        this.productList = productList;
    }

    @NonNull
    @Override
    public ReportShortageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_updated_quantity, parent, false);
        return new ReportShortageAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ReportShortageAdapter.ViewHolder holder, int position) {
        final Product orderItem = productList.get(position);
        // Null entries are skipped, so their rows receive no new text.
        if (orderItem != null){
            holder.tvProductName.setText(""+orderItem.getProductName());
            // Prefixing "" converts the quantity to its string form, whatever its type.
            holder.tvAvailableQuantity.setText(""+orderItem.getAvailableQuantity());
            holder.tvOrderedQuant.setText(""+orderItem.getOrderedQuantity());
        }

    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }



    /**
     * Builds a standalone view with no parent from item_updated_quantity and captions its
     * tv_add_on with "# " plus the option name; the option "Large" gives "# Large".
     */
    private View getAddonView(final VariantOption addonsData) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View view = layoutInflater.inflate(R.layout.item_updated_quantity, null);
        TextView tvAddonType = view.findViewById(R.id.tv_add_on);
        tvAddonType.setText("# "+addonsData.getVariantOptionName());
        return view;
    }

    /**
     * Empties the caller's list in place and refreshes all rows; nothing happens if it is null.
     */
    public void deleteList() {
        if (productList != null) {
            productList.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Returns the raw size with no null check.
     */
    public int getSize(){
        return productList.size();
    }

    /**
     * Caches the three text views of a row, found once when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvProductName;
        private TextView tvOrderedQuant;
        private TextView tvAvailableQuantity;
        public ViewHolder(View view) {
            super(view);
            tvProductName = (TextView) view.findViewById(R.id.tv_product_name);
            tvOrderedQuant = (TextView) view.findViewById(R.id.tv_ordered_quantity);
            tvAvailableQuantity = (TextView) view.findViewById(R.id.tv_available_quantity);
        }

    }
}
