/*
 * Binds each product update to a row that shows the product name, the available quantity and the
 * ordered quantity as text. The list is held by reference from the constructor, and a null list
 * shows no rows. deleteList clears that list in place. A private helper builds a separate row that
 * shows a variant option name after "# ".
 */
package com.jalledex.customer.marketPlace.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.ProductUpdate;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseGetOrderShop.VariantOption;

import java.util.List;

/**
 * Adapter listing products with their ordered and available quantities.
 **/

public class OrderConfirmationAdapter extends RecyclerView.Adapter<OrderConfirmationAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference; deleteList clears the caller's list in place.
     */
    List<ProductUpdate> productList;

    public OrderConfirmationAdapter(Context context, List<ProductUpdate> productList) {

        this.context = context;
        this.productList = productList;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_updated_quantity, parent, false);
        ViewHolder mVh = new ViewHolder(mView);
        return mVh;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductUpdate updateProduct = productList.get(position);
        // A null entry leaves the reused row showing whatever it showed before.
        if (updateProduct != null) {

            // Concatenating with "" turns each value into text, so a null value shows as the word
            // "null".
            holder.tvProductName.setText("" + updateProduct.getProductName());
            holder.tvAvailableQuantity.setText("" + updateProduct.getAvailableQuantity());
            holder.tvOrderedQuant.setText("" + updateProduct.getOrderedQuantity());

        }
    }

    @Override

    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    /**
     * Method provides the addOns items view
     *
     * @param addonEle variant option to show
     * @return returns the addOne view
     */

    private View getAddonView(VariantOption addonEle) {
        // Inflated with no parent, so the root's layout params are not applied, and the label is
        // found by R.id.tv_add_on in the product row layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_updated_quantity, null);
        TextView tvAddOnName = (TextView) view.findViewById(R.id.tv_add_on);
        // An option named "Large" shows as "# Large".
        tvAddOnName.setText("# " + addonEle.getVariantOptionName());

        return view;
    }

    public void deleteList() {

        // Leaves a null list as it is, so calling this before a list exists does nothing.
        if (productList != null) {
            productList.clear();
            notifyDataSetChanged();

        }
    }

    public int getSize() {
        return productList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tvProductName, tvOrderedQuant, tvAvailableQuantity;

        public ViewHolder(View itemView) {
            super(itemView);

            this.tvProductName = (TextView) itemView.findViewById(R.id.tv_product_name);
            this.tvOrderedQuant = (TextView) itemView.findViewById(R.id.tv_ordered_quantity);
            this.tvAvailableQuantity = (TextView) itemView.findViewById(R.id.tv_available_quantity);

        }

    }


}
