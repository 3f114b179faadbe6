/*
 * Shows a product's variant options as tappable text chips in a RecyclerView and keeps one of them
 * selected at a time. Binding colours each chip from its option's selected flag and reports that
 * state, with the option id, to the ShopVariantOptionListener. A click first reports the last
 * remembered option id as unchecked. It then marks only the tapped option selected in the shared
 * list, records its id, and calls notifyDataSetChanged. That redraw rebinds every row, so after
 * each click the listener receives a fresh true or false call for every option.
 */
package com.jalledex.customer.marketPlace.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.interfaces_.MenuItemClickListener;
import com.jalledex.customer.marketPlace.eat.interfaces_.ShopVariantOptionListener;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariantOption;

import java.util.HashSet;
import java.util.List;

public class ShopProductVariantOptionAdapter extends RecyclerView.Adapter<ShopProductVariantOptionAdapter.ViewHolder> {


    Context mContext;
    ShopProductVariantOptionAdapter shopProductVariantOptionAdapter;
    private ShopVariantOptionListener listener;
    private MenuItemClickListener menuItemClickListener;
    private int orderQuantity;
    String headerMenuID;
    List<ProductVariantOption> productList;
    /**
     * Collects the id of each tapped option; the adapter only adds to it, so tapping option 5 and
     * then option 9 leaves both ids in the set.
     */
    private HashSet<Integer> selectedVariantHashset = new HashSet<>();
    int mSelectedItem;

    /**
     * Id of the option last seen as selected, whether at bind or on click; it stays 0 until one
     * is, and it is the id reported as unchecked on the next click.
     */
    int variantValue = 0;


    public ShopProductVariantOptionAdapter(Context context, List<ProductVariantOption> productList, ShopVariantOptionListener listener) {
        this.mContext = context;
        this.productList = productList;
        this.listener = listener;
    }


    @Override
    public ShopProductVariantOptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_var_option, parent, false);

        return new ShopProductVariantOptionAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShopProductVariantOptionAdapter.ViewHolder holder, int position) {
        final ProductVariantOption product = productList.get(position);
        holder.tvAddOn.setText(" " + product.getName());

        if (product.isSelected()) {
            holder.tvAddOn.setBackgroundResource(R.drawable.bg_product_var_option_selected);
            holder.tvAddOn.setTextColor(Color.parseColor("#FFFFFFFF"));

            // Remembering a preselected option here lets the first click uncheck it before
            // checking the new one.
            variantValue = product.getProductVariantOptionId();

            productList.get(position).setSelected(true);
            // The listener is called on every bind, so scrolling and each notifyDataSetChanged
            // repeat these calls.
            listener.onAddOnCheckedChanged(true, product.getProductVariantOptionId());
        } else {
            holder.tvAddOn.setBackgroundResource(R.drawable.bg_product_var_option);
            holder.tvAddOn.setTextColor(Color.parseColor("#000000"));
            productList.get(position).setSelected(false);
            listener.onAddOnCheckedChanged(false, product.getProductVariantOptionId());
        }
        holder.tvAddOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // deselect the previously chosen option before selecting this one
                listener.onAddOnCheckedChanged(false, variantValue);
                mSelectedItem = position;

                // mSelectedItem was just set to position, so this branch runs on every click.
                if (position == mSelectedItem) {
                    holder.tvAddOn.setBackgroundResource(R.drawable.bg_product_var_option_selected);
                    holder.tvAddOn.setTextColor(Color.parseColor("#FFFFFFFF"));

                    selectedVariantHashset.add(product.getProductVariantOptionId());

                    variantValue = product.getProductVariantOptionId();

                    // Clearing every flag and then setting only the tapped one keeps at most one
                    // option selected; tapping row 2 of 4 leaves only row 2 true.
                    for (int i = 0; i < productList.size(); i++) {
                        productList.get(i).setSelected(false);
                    }
                    productList.get(position).setSelected(true);
                }
                // Rebinds all rows so the other chips repaint as unselected, and the listener gets
                // true for this id and false for each other one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return productList == null ? 0 : productList.size();
    }


    private View getAddonView(ProductVariantOption addon) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_var_option, null);

        TextView buttonChip = (TextView) view.findViewById(R.id.tv_addon_type);
        buttonChip.setText(addon.getName());
        return view;


    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddOn;
        private RecyclerView flbAddons;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAddOn = itemView.findViewById(R.id.tv_addon_type);
        }
    }

    /**
     * Clears the list object passed to the constructor in place, so the caller's list is emptied
     * too.
     */
    public void deleteList() {
        if (productList != null) {
            productList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Expects productList to be non-null, unlike getItemCount.
     */
    public int getSize() {
        return productList.size();
    }

    /**
     * Returns the adapter's own set, so a caller's changes to it are seen by later clicks.
     */
    public HashSet<Integer> getSelectedVariantList() {

        return selectedVariantHashset;
    }


}
