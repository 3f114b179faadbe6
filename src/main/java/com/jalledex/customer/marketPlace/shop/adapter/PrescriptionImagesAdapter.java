/*
 * Shows a list of image locations as thumbnails loaded by Picasso, each with a remove control.
 * Taps are passed on, not handled here. The remove control sends the row position to the
 * DeleteImageListener, and the thumbnail sends its position and location to the ShowZoomImage
 * listener. deleteRow removes one entry and redraws the whole list. A helper also encodes a Bitmap
 * as Base64 PNG text.
 */
package com.jalledex.customer.marketPlace.shop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.adapter.ShopSearchAdapter;
import com.jalledex.customer.marketPlace.eat.interfaces_.ShowZoomImage;
import com.jalledex.customer.marketPlace.shop.listener.DeleteImageListener;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Adapter showing the selected prescription images, each with a remove button.
 **/

public class PrescriptionImagesAdapter extends RecyclerView.Adapter<PrescriptionImagesAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; deleteList and deleteRow change the caller's list in place.
     */
    private ArrayList<String> imageArrayList;
    public static final String TAG = ShopSearchAdapter.class.getSimpleName();
    private ShowZoomImage clickListene;
    DeleteImageListener deleteImageListener;


    public PrescriptionImagesAdapter(Context mContext, ArrayList<String> imageArrayList, ShowZoomImage clickListene, DeleteImageListener deleteImageListener) {
        this.mContext = mContext;
        this.imageArrayList = imageArrayList;
        this.clickListene =clickListene;
        this.deleteImageListener = deleteImageListener;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prescription_view, parent, false);
        ViewHolder mVh = new ViewHolder(mView);
        return mVh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry skips loading and leaves the reused thumbnail as it was, but both click
        // handlers are still set.
        String image = imageArrayList.get(position);
        if (image != null) {
            Picasso.get().load(image).into(holder.ivSelectedImage);

        }
        // position is captured when the row is bound; because deleteRow redraws every row, the
        // captured positions stay correct after a removal.
        holder.rlRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteImageListener.onClickRemove(position);
            }
        });
        holder.ivSelectedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListene.onClickImageView(position, image);
            }
        });


    }

    @Override
    public int getItemCount() {
        return imageArrayList == null ? 0 : imageArrayList.size();
    }


    public ArrayList<String> getArrayList() {
        return imageArrayList;
    }

    public void deleteList() {

        if (imageArrayList != null) {
            imageArrayList.clear();
            notifyDataSetChanged();

        }
    }

    /**
     * Compresses to PNG, which is lossless so the quality value 100 has no effect, then encodes
     * with Base64.DEFAULT, which breaks the output into lines.
     */
    public String BitMapToString(Bitmap userImage1) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        userImage1.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Replaces the list reference and rebinds every row, which also renews the captured positions.
     */
    public void setShopsList(ArrayList<String> imageArrayList) {
        this.imageArrayList = imageArrayList;
        notifyDataSetChanged();

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSelectedImage;
        RelativeLayout rlRemove;


        public ViewHolder(final View itemView) {
            super(itemView);
            this.ivSelectedImage = (ImageView) itemView.findViewById(R.id.iv_selected_images);
            this.rlRemove = (RelativeLayout) itemView.findViewById(R.id.rl_remove);


        }

    }

    /**
     * ArrayList.remove throws IndexOutOfBoundsException for a position outside the list; the full
     * refresh that follows rebinds every row.
     */
    public void deleteRow(int position) {
        imageArrayList.remove(position);
        notifyDataSetChanged();


    }

}
