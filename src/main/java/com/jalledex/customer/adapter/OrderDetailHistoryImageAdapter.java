/*
 * Shows JourneyImages items as image slots. An item whose isCheck is false shows a camera
 * placeholder. A checked item has the value from getImages loaded into its slot through AQuery.
 * Tapping a slot sends the bind-time position and model to OrderListener.showImage, but only for
 * checked items, so tapping a placeholder does nothing.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.OrderListener;
import com.jalledex.customer.map.model.JourneyImages;
import com.jalledex.customer.utils.Util;

import java.util.ArrayList;

public class OrderDetailHistoryImageAdapter extends RecyclerView.Adapter<OrderDetailHistoryImageAdapter.SubRecyclerViewHolder> {

    public class SubRecyclerViewHolder extends RecyclerView.ViewHolder {
        public ImageView captImg;
        public LinearLayout ovrlay;

        public SubRecyclerViewHolder(View view) {
            super(view);
            captImg = (ImageView) view.findViewById(R.id.capt_iv);
            ovrlay=view.findViewById(R.id.ll_overlay_order_row);

        }
    }

    private ArrayList<JourneyImages> arrayList;
    private Context context;
    private OrderListener clickListene;
    private int imgWidth, imgHeight;

    public OrderDetailHistoryImageAdapter(Context context, ArrayList<JourneyImages> arrayList, OrderListener clickListene) {
        this.context = context;
        this.arrayList = arrayList;
        this.clickListene = clickListene;
    }

    /**
     * Replaces the list reference and rebinds every row; a null list is accepted and shows no
     * slots.
     */
    public void setData(ArrayList<JourneyImages> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (arrayList != null) return arrayList.size();
        else return 0;
    }


    @Override
    public void onBindViewHolder(@NonNull SubRecyclerViewHolder holder, final int position) {
        final JourneyImages model = arrayList.get(position);
        Util.showLogE("recycler view ", "called" + model);
        if (!model.isCheck()) {

            // The overlay is hidden in both branches, so after binding it is hidden on every row.
            holder.ovrlay.setVisibility(View.GONE);
            holder.captImg.setImageResource(R.mipmap.camera_ic);
        } else {

            new AQuery(context).id(holder.captImg).image(model.getImages());
            holder.ovrlay.setVisibility(View.GONE);
        }
        holder.captImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCheck is read at tap time on the model captured at bind time, so a placeholder
                // slot never calls showImage.
                if (model.isCheck())
                    clickListene.showImage(position, model);


            }
        });
    }


    @NonNull
    @Override
    public SubRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_row_order_detail, parent, false);

        return new SubRecyclerViewHolder(view);
    }
}
