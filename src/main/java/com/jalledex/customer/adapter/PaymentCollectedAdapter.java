/*
 * Renders a list of collected payments. Each row shows the amount with a naira sign and comma
 * formatting, the transaction date, a payment type label with an icon, and the request and
 * transaction ids. Payment type 1 gets the cash icon, and every other value gets the card icon.
 * The list handed to the constructor is both passed to ArrayAdapter and kept as mMyDataList, so
 * the row count and getItem read the same list.
 */
package com.jalledex.customer.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.model.PaymentCollected;

import java.util.ArrayList;

public class PaymentCollectedAdapter extends ArrayAdapter<PaymentCollected> {
    public static Bitmap bitmap;
    private Activity activity;
    private ArrayList<PaymentCollected> mMyDataList;
    private LayoutInflater mInflater;
    private Bitmap bm;
    private int mResource;
    private Context context;
    private AQuery aQuery;


    public PaymentCollectedAdapter(Context context, int resource, ArrayList<PaymentCollected> objects) {
        // Passing objects to super lets ArrayAdapter's getCount follow this same list.
        super(context, resource, objects);
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResource = resource;
        mMyDataList = objects;
        this.context = context;
        this.aQuery = new AQuery(context);

    }

    @Override
    public PaymentCollected getItem(int i) {
        return mMyDataList.get(i);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Views are looked up once per inflated row and reused through the tag when the row is
        // recycled.
        if (convertView == null) {
            convertView = mInflater.inflate(mResource, null);
            holder = new ViewHolder();
            holder.tvAmount = convertView.findViewById(R.id.tv_trans_amount);
            holder.tvDate = convertView.findViewById(R.id.tv_trans_date);
            holder.tvPaymentType = convertView.findViewById(R.id.tv_payment_type);
            holder.tvRequestId = convertView.findViewById(R.id.tv_request_id);
            holder.tvTransactionId = convertView.findViewById(R.id.tv_transaction_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The comma formatter comes from the marketPlace Util class. The date and type helpers
        // below are from the other Util class, which is why those calls are fully qualified.
        holder.tvAmount.setText("₦" + Util.addCommaInValue(mMyDataList.get(position).getAmount()));
        holder.tvDate.setText(com.jalledex.customer.utils.Util.getDate(mMyDataList.get(position).getTransactionDate()));
        holder.tvPaymentType.setText(com.jalledex.customer.utils.Util.getPaymentType(mMyDataList.get(position).getPaymentType()));
        // Only type 1 counts as cash, so any other code, including unknown ones, shows the card
        // icon.
        if (mMyDataList.get(position).getPaymentType() == 1) {
            Drawable cashDrawable = getContext().getResources().getDrawable(R.mipmap.ic_cash);
            // The icon is placed on the left of the label, at its intrinsic size.
            holder.tvPaymentType.setCompoundDrawablesWithIntrinsicBounds(cashDrawable, null, null, null);
        } else {
            Drawable cashDrawable = getContext().getResources().getDrawable(R.mipmap.ic_card);
            holder.tvPaymentType.setCompoundDrawablesWithIntrinsicBounds(cashDrawable, null, null, null);
        }
        holder.tvTransactionId.setText(mMyDataList.get(position).getTransactionId());
        holder.tvRequestId.setText(mMyDataList.get(position).getRequestId());


        return convertView;
    }


    static class ViewHolder {

        public TextView tvAmount;
        public TextView tvDate;
        public TextView tvPaymentType;
        public TextView tvRequestId;
        public TextView tvTransactionId;
        public ImageView imageview;

    }

}
