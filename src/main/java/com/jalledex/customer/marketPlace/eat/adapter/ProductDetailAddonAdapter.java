/*
 * Lists a product's addon types, one row per type. Each row shows the type's name and lays that
 * type's addons out as chips in a FlexboxLayout, inflating one small view per addon through
 * getAddonView. Because rows are recycled, the flexbox is emptied before it is refilled on each
 * bind.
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

import com.google.android.flexbox.FlexboxLayout;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.interfaces_.MenuItemClickListener;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Addon;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.AddonType;

import java.util.List;

public class ProductDetailAddonAdapter extends RecyclerView.Adapter<ProductDetailAddonAdapter.ViewHolder> {
    Context mContext;
    List<AddonType> productList;
    private MenuItemClickListener menuItemClickListener;
    private int orderQuantity;
    String headerMenuID;

    public ProductDetailAddonAdapter(Context context, List<AddonType> productList) {
        this.mContext = context;
        this.productList = productList;
    }

    @NonNull
    @Override
    public ProductDetailAddonAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View addonView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addon_product_details, parent, false);

        return new ProductDetailAddonAdapter.ViewHolder(addonView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ProductDetailAddonAdapter.ViewHolder holder, int position) {

        final AddonType addonList = productList.get(position);
        holder.tvAddonName.setText("" + addonList.getAddonTypeName());

        // A null or empty addon list hides the flexbox, so the row shows only the type name.
        if (addonList.getAddons() != null && !addonList.getAddons().isEmpty()) {
            holder.flbAddons.setVisibility(View.VISIBLE);
            // Needed because holders are recycled. Example: a row that showed 3 chips, rebound to
            // a type with 2 addons, would otherwise show 5.
            holder.flbAddons.removeAllViews();
            for (final Addon addons : addonList.getAddons()) {
                View addonItemView = getAddonView(addons);
                holder.flbAddons.addView(addonItemView);
            }
        } else {
            holder.flbAddons.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return productList == null ? 0 : productList.size();
    }

    private View getAddonView(final Addon addonsData) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Inflated with no parent, so the layout's root layout_ attributes are ignored and the
        // flexbox applies its own default params on addView.
        final View view = layoutInflater.inflate(R.layout.item_addon_type_product_detail, null);
        TextView tvAddonType = view.findViewById(R.id.tv_addon_type);
        tvAddonType.setText(addonsData.getAddonName());
        return view;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvAddonName;
        private FlexboxLayout flbAddons;

        public ViewHolder(View view) {
            super(view);
            tvAddonName = (TextView) view.findViewById(R.id.tv_addon);
            flbAddons = (FlexboxLayout) view.findViewById(R.id.flex_box_add_ons);

        }
    }

    /**
     * Empties the list passed to the constructor and redraws all rows; a null list is left alone.
     */
    public void deleteList() {
        if (productList != null) {
            productList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Reads the list size without a null check.
     */
    public int getSize() {
        return productList.size();
    }
}
