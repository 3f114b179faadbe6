/*
 * Renders wallet transactions in an ArrayAdapter, each row showing amount, transaction id,
 * description, date and a title. getView inflates the row layout given to the constructor only
 * when no recycled view is passed. It caches the found TextViews in a ViewHolder stored as the
 * view's tag, then fills them from the Wallet at the row index. Every row is styled the same way,
 * titled Credit with the amount and title in green.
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

public class WalletRecievedAdapter extends ArrayAdapter<Wallet> {
    public static Bitmap bitmap;
    private Activity activity;

    private Bitmap bm;
    private ArrayList<Wallet> mMyDataList;
    private Context context;
    private int mResource;
    private LayoutInflater mInflater;
    private AQuery aQuery;

    public WalletRecievedAdapter(Context context, int resource, ArrayList<Wallet> arraylist) {
        super(context, resource, arraylist);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResource = resource;
        mMyDataList = arraylist;
        this.context = context;
        aQuery = new AQuery(context);
    }


    /**
     * Reads straight from the list passed in, which is the same list given to the ArrayAdapter
     * superclass.
     */
    public Wallet getItem(int i) {
        return mMyDataList.get(i);
    }


    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        // A fresh row is built and its views are looked up once; later calls with a recycled row
        // fetch the holder from the tag instead of calling findViewById again.
        if (convertView == null) {
            convertView = mInflater.inflate(mResource, null);
            holder = new ViewHolder();

            holder.tvAmount = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            holder.tvDescription = (TextView) convertView.findViewById(R.id.tv_description);
            holder.tvTransId = (TextView) convertView.findViewById(R.id.tv_transaction_id);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The amount string is parsed as a double before formatting, so a non-numeric amount
        // throws NumberFormatException; the formatted result is prefixed with the naira sign.
        holder.tvAmount.setText("\u20a6"+Util.addCommaInValue(Double.parseDouble(mMyDataList.get(i).getAmount())));
        holder.tvTransId.setText("Wallet Trn : "+mMyDataList.get(i).getWallet_transaction_id());
        holder.tvDescription.setText(mMyDataList.get(i).getDescription());
        // The date goes through the utils package Util, not the Util imported above, which formats
        // the amount.
        holder.tvDate.setText(com.jalledex.customer.utils.Util.convertStrinToDateFormate(mMyDataList.get(i).getDate()));
        holder.tvTitle.setText("Credit");
        holder.tvTitle.setTextColor(context.getResources().getColor(R.color.green));
        holder.tvAmount.setTextColor(context.getResources().getColor(R.color.green));


        return convertView;

    }

    static class ViewHolder {
        public ImageView imageview;
        public TextView tvAmount,tvTransId,tvDate,tvDescription,tvTitle;

    }

}
