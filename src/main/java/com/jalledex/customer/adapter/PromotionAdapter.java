/*
 * Binds each Promotion in a list to a row that shows its discount name, title, formatted
 * valid-till date and an image loaded through AQuery, and makes the row open
 * PromotionDetailActivity for that promotion. getView reuses recycled rows through a ViewHolder
 * kept in the view tag. getItem and getView read the list passed to the constructor, while the row
 * count comes from the ArrayAdapter base, because getCount is not overridden.
 */
package com.jalledex.customer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.jalledex.customer.R;
import com.jalledex.customer.model.Promotion;
import com.jalledex.customer.navigationDrawer.PromotionDetailActivity;
import com.jalledex.customer.utils.Util;

import java.util.ArrayList;

public class PromotionAdapter extends ArrayAdapter<Promotion> {
    public static Bitmap bitmap;
    private int mResource;
    private ArrayList<Promotion> mMyDataList;
    private LayoutInflater mInflater;
    private Bitmap bm;
    private AQuery aQuery;
    private Context context;
    private Activity activity;

    static class ViewHolder {
        public TextView discountName;
        public ImageView imageView;
        public TextView tvTitle;
        public TextView tvValidTill;
    }

    /**
     * The list goes to ArrayAdapter, which supplies the row count, and is also kept as
     * mMyDataList, which getItem and getView index by position.
     */
    public PromotionAdapter(Activity activity,Context context, int textViewResourceId, ArrayList<Promotion> myList) {
        super(context, textViewResourceId, myList);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mResource = textViewResourceId;
        this.mMyDataList = myList;
        this.context=context;
        this.activity = activity;
        // One AQuery instance is built per adapter and reused by every getView call for image
        // loading.
        aQuery = new AQuery(context);

    }

    @Override
    public Promotion getItem(int position) {
        return mMyDataList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
            // Only a freshly inflated row has its child views looked up; the holder is stored as
            // the tag so a recycled row skips the findViewById calls.
            if (convertView == null) {
                convertView = mInflater.inflate(mResource, null);
                holder = new ViewHolder();
                holder.discountName = (TextView) convertView.findViewById(R.id.offer_name);
                holder.imageView = convertView.findViewById(R.id.iv_discount_image) ;
                holder.tvTitle = convertView.findViewById(R.id.tv_title);
                holder.tvValidTill = convertView.findViewById(R.id.tv_valid_till);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

        holder.discountName.setText(mMyDataList.get(position).getDiscountName());
        holder.tvTitle.setText(mMyDataList.get(position).getTitle());
        holder.tvValidTill.setText(Util.getDateFormat(mMyDataList.get(position).getValidTill()));
        // The image request is made on every bind, recycled rows included, with the image value of
        // the promotion at the current position.
        aQuery.id(holder.imageView).image(mMyDataList.get(position).getDiscountImage());
        // A new listener replaces the old one on each bind, so a recycled row opens the promotion
        // at its current position, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("discountId",mMyDataList.get(position).getDiscountId()+"--");
                Intent intent = new Intent(context, PromotionDetailActivity.class);
                // The id is concatenated into a String, so the detail screen receives it as a
                // string extra under the discount_id key.
                intent.putExtra("discount_id",""+mMyDataList.get(position).getDiscountId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    private void setStatus(String status,ViewHolder viewHolder) {

    }


}
