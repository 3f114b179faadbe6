/*
 * Lists wallet transactions in a ListView and draws every entry as a debit. Each row shows the
 * payment-sent icon, a red "Debit" title, the red amount with a naira sign, the wallet transaction
 * id, the description and a formatted date. Rows are inflated once and their views cached in a
 * ViewHolder stored as the view's tag, so recycled rows skip the lookups.
 */
package com.jalledex.customer.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.model.Wallet;

import java.util.ArrayList;

public class PaidAdapter extends ArrayAdapter<Wallet> {

    /**
     * The same list handed to ArrayAdapter's constructor, kept here so getItem and getView read it
     * directly.
     */
    private ArrayList<Wallet> mMyDataList;
    private int mResource;
    private LayoutInflater mInflater;
    private Context context;
    private Activity activity;
    private AQuery aQuery;
    private Bitmap bm;

    public static Bitmap bitmap;

    public PaidAdapter(Context context, int resource, ArrayList<Wallet> objects) {
        super(context, resource, objects);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResource = resource;
        mMyDataList = objects;
        this.context = context;
        aQuery = new AQuery(context);
    }

    /**
     * Reads from the stored list, so a position outside it throws IndexOutOfBoundsException.
     */
    @Override
    public Wallet getItem(int position) {
        return mMyDataList.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {



        final PaidAdapter.ViewHolder holder;
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // views cached. Otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(mResource, null);

            holder = new PaidAdapter.ViewHolder();

            holder.ivWallet = (ImageView) convertView.findViewById(R.id.iv_wallet);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvDescription = (TextView) convertView.findViewById(R.id.tv_description);
            holder.tvTransId = (TextView) convertView.findViewById(R.id.tv_transaction_id);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);


            convertView.setTag(holder);
        } else {
            holder = (PaidAdapter.ViewHolder) convertView.getTag();
        }

        // The icon, title and colours are set on every bind, not just on inflation, so a reused
        // row is always redrawn as a debit.
        holder.ivWallet.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_payment_sent));
        // getAmount must be a numeric string, because Double.parseDouble throws on null or other
        // text; "2500" is parsed to 2500.0 before formatting.
        holder.tvAmount.setText("₦"+ Util.addCommaInValue(Double.parseDouble(mMyDataList.get(position).getAmount())));
        holder.tvTransId.setText("Wallet Trn : "+mMyDataList.get(position).getWallet_transaction_id());
        holder.tvDescription.setText(mMyDataList.get(position).getDescription());
        // The date goes through the Util class in the utils package, not the marketplace Util
        // imported above, which formats the amount.
        holder.tvDate.setText(com.jalledex.customer.utils.Util.convertStrinToDateFormate(mMyDataList.get(position).getDate()));
        holder.tvTitle.setText("Debit");
        holder.tvTitle.setTextColor(context.getResources().getColor(R.color.red));
        holder.tvAmount.setTextColor(context.getResources().getColor(R.color.red));

        return convertView;
    }

    static class ViewHolder {
        public ImageView ivWallet;
        public TextView tvTitle;
        public TextView tvDescription;
        public TextView tvDate;
        public TextView tvTransId;
        public TextView tvAmount;

    }

}
