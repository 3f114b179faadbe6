/*
 * Shows a row of image slots backed by UserImageModel items and passes taps to an
 * ItemClickListner. When isCheck is false, the slot shows a plus placeholder and the delete icon
 * is hidden. When isCheck is true, the model's bitmap is loaded through AQuery and the delete icon
 * is shown. Tapping the image calls addIv, and tapping the delete icon calls deleteIv; each call
 * gets the position and model captured when the row was bound.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.ItemClickListner;
import com.jalledex.customer.map.model.UserImageModel;
import com.jalledex.customer.utils.Util;

import java.util.ArrayList;

public class ImageRecyclerAapter extends RecyclerView.Adapter<ImageRecyclerAapter.SubRecyclerViewHolder> {

    public class SubRecyclerViewHolder extends RecyclerView.ViewHolder {
        public ImageView captImg, img;

        public SubRecyclerViewHolder(View view) {
            super(view);
            captImg = (ImageView) view.findViewById(R.id.capt_iv);
            img = (ImageView) view.findViewById(R.id.delete_iv);

        }
    }

    private ArrayList<UserImageModel> arrayList;
    private Context context;
    private ItemClickListner clickListene;
    private int imgWidth, imgHeight;

    public ImageRecyclerAapter(Context context, ArrayList<UserImageModel> arrayList, ItemClickListner clickListene) {
        this.context = context;
        this.arrayList = arrayList;
        this.clickListene = clickListene;
    }

    /**
     * Replaces the list reference rather than copying the list, then rebinds every row.
     */
    public void setData(ArrayList<UserImageModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so after setData(null) no slots are shown.
        if (arrayList != null) return arrayList.size();
        else return 0;
    }


    @Override
    public void onBindViewHolder(@NonNull SubRecyclerViewHolder holder, final int position) {
        final UserImageModel model = arrayList.get(position);
        Util.showLogE("recycler view ", "called" + model);
        // Both branches set the image and the delete icon's visibility, because holders are reused
        // across positions.
        if (!model.isCheck()) {
            holder.img.setVisibility(View.GONE);
            holder.captImg.setImageResource(R.drawable.ic_plus_bck);
        } else {
            new AQuery(context).id(holder.captImg).image(model.getBitmap());
            holder.img.setVisibility(View.VISIBLE);
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListene.deleteIv(position, model);
            }
        });
        // addIv fires for placeholder and filled slots alike, whatever isCheck returns.
        holder.captImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListene.addIv(position, model);

            }
        });
    }


    @NonNull
    @Override
    public SubRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_row_item, parent, false);

        return new SubRecyclerViewHolder(view);
    }
}
