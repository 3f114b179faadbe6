/*
 * Binds the product lines of one order into a RecyclerView, showing each ProductList entry's name,
 * its price with a naira sign and its quantity in parentheses. setList swaps the backing list and
 * refreshes every row, and a null list renders as empty.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.model.ProductList;

import java.util.ArrayList;
import java.util.List;

public class OrderProductLIstAdapter extends RecyclerView.Adapter<OrderProductLIstAdapter.MyViewHolder> {

    /**
     * Held by reference from the constructor or setList; rows are read from it by position on each
     * bind.
     */
    private List<ProductList> categoryList;
    private ImageLoader mImageLoader;
    private final Context context;
    public FragmentManager manager;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView tvPrice;
        public TextView tvProducCount;
        public NetworkImageView mCategoryIv;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_order_item_name);
            tvPrice = view.findViewById(R.id.tv_order_product_price);
            tvProducCount = view.findViewById(R.id.tv_product_count);

        }
    }

    public OrderProductLIstAdapter(List<ProductList> categoryList, Context context) {
        this.categoryList = categoryList;
        this.context = context;

    }

    /**
     * Replaces the list reference and rebinds all visible rows; null is allowed and shows no rows.
     */
    public void setList(ArrayList<ProductList> ar) {
        categoryList = ar;
        notifyDataSetChanged();
    }

    @Override
    public OrderProductLIstAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_product, parent, false);
        OrderProductLIstAdapter.MyViewHolder vh = new OrderProductLIstAdapter.MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.title.setText(categoryList.get(position).getProductName());
        // A whole-number price string gets thousands separators. Any other value, such as
        // "12.50", is shown as given, and null as blank. The result is prefixed with the naira sign.
        String price = categoryList.get(position).getProductPrice();
        try {
            // Integer.parseInt also throws NumberFormatException for a null string, so the catch
            // below covers missing prices too.
            holder.tvPrice.setText("₦ " + Util.addCommaInValue(Integer.parseInt(price)));
        } catch (NumberFormatException e) {
            holder.tvPrice.setText("₦ " + (price == null ? "" : price));
        }
        // Wraps the quantity in spaced parentheses, so 3 reads "( 3 )".
        holder.tvProducCount.setText("( " + categoryList.get(position).getProductQuantity() + " )");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        if (categoryList == null) {
            return 0;
        }
        return categoryList.size();
    }


}
