/*
 * Shows a list of prescription products in a RecyclerView, one row per item with the product name
 * and, when it has one, a picture loaded by Picasso. The adapter keeps the caller's list by
 * reference. deleteList and deleteRow change that same list and then tell the RecyclerView to
 * redraw.
 */
package com.jalledex.customer.marketPlace.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.adapter.ShopSearchAdapter;
import com.jalledex.customer.marketPlace.eat.model.PrescriptionProductDetails;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PrescriptionProductDetailsAdapter extends RecyclerView.Adapter<PrescriptionProductDetailsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so removals through this adapter also shrink the list the
     * caller passed in.
     */
    private List<PrescriptionProductDetails> imageArrayList;

    public static final String TAG = ShopSearchAdapter.class.getSimpleName();

    public PrescriptionProductDetailsAdapter(Context mContext, List<PrescriptionProductDetails> imageArrayList) {
        this.mContext = mContext;
        this.imageArrayList = imageArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself after the holder
        // is returned.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_product_details, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final PrescriptionProductDetails image = imageArrayList.get(position);
        final  String productImage  = image.getProductImage();
        // The empty-string concatenation means a null name is shown as the text "null" rather than
        // causing an exception.
        holder.tvProductName.setText(""+image.getProductName());
        // With a null image URL, no load is started and the ImageView is left unchanged.
        if (productImage != null) Picasso.get().load(productImage).into(holder.ivSelectedImage);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView can be bound before any data
        // arrives.
        return imageArrayList == null ? 0 : imageArrayList.size();
    }

    public List<PrescriptionProductDetails> getArrayList() {
        return imageArrayList;
    }

    public void deleteList() {
        if (imageArrayList != null) {
            imageArrayList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The position must be a valid index. Rows after it shift up by one, which is why the whole
     * data set is refreshed after the single-item removal.
     */
    public void deleteRow(int position) {
        imageArrayList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvProductName;
        ImageView ivSelectedImage;

        public ViewHolder(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            ivSelectedImage = itemView.findViewById(R.id.iv_cart_item);
        }
    }
}
