/*
 * Renders wallet transactions as rows with an icon, a Debit or Credit title, the amount, the
 * wallet transaction id, the description and the date. Rows are recycled through a ViewHolder kept
 * in the view's tag. Mode 2 is drawn as a red debit with the sent icon, and any other mode as a
 * green credit with the add icon. The amount text is parsed to a double before comma formatting,
 * and the date string is reformatted by the helper in the utils package.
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

public class AllWalletTransAdapter extends ArrayAdapter<Wallet> {

    public static Bitmap bitmap;
    private LayoutInflater mInflater;
    private int mResource;
    private ArrayList<Wallet> mMyDataList;
    private Activity activity;
    private Bitmap bm;
    private Context context;
    private AQuery aQuery;

    public AllWalletTransAdapter(Context context, int resource, ArrayList<Wallet> objects) {
        // The list goes to the parent as well as into mMyDataList, so the parent's count is this
        // list's size while getItem reads mMyDataList directly.
        super(context, resource, objects);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResource = resource;
        this.mMyDataList = objects;
        this.context = context;
        aQuery = new AQuery(context);
    }

    @Override
    public Wallet getItem(int position) {
        return mMyDataList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View view;
        final ViewHolder holder;
        if (convertView == null) {
            view = mInflater.inflate(mResource, null);
            holder = new ViewHolder();
            holder.ivWallet = (ImageView) view.findViewById(R.id.iv_wallet);
            holder.tvAmount = (TextView) view.findViewById(R.id.tv_amount);
            holder.tvDate = (TextView) view.findViewById(R.id.tv_date);
            holder.tvDescription = (TextView) view.findViewById(R.id.tv_description);
            holder.tvTransId = (TextView) view.findViewById(R.id.tv_transaction_id);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            holder.tvShapCoinRedeem = (TextView) view.findViewById(R.id.tv_shap_coin_redeem);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Only mode 2 counts as a debit, and every other value, including unexpected ones, is
        // shown as a credit. Both branches set the icon, the title text and both colours, so a
        // recycled row never keeps the previous row's look.
        if (mMyDataList.get(position).getMode() == 2) {
            holder.ivWallet.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_payment_sent));
            holder.tvTitle.setText("Debit");
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.red));
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            holder.ivWallet.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_payment_add));
            holder.tvTitle.setText("Credit");
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.green));
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.green));
        }

        // getAmount returns text. Double.parseDouble throws NumberFormatException on empty or
        // non-numeric text and NullPointerException on null, so each amount must be a number in
        // string form.
        holder.tvAmount.setText("\u20a6" + Util.addCommaInValue(Double.parseDouble(mMyDataList.get(position).getAmount())));
        holder.tvTransId.setText("Wallet Trn : " + mMyDataList.get(position).getWallet_transaction_id());
        holder.tvDescription.setText(mMyDataList.get(position).getDescription());
        // This is fully qualified because the imported Util is the marketplace one, and the date
        // helper lives in the customer utils package.
        holder.tvDate.setText(com.jalledex.customer.utils.Util.convertStrinToDateFormate(mMyDataList.get(position).getDate()));
        return view;
    }

    static class ViewHolder {
        public ImageView ivWallet;
        public TextView tvAmount, tvTransId, tvDate, tvDescription, tvTitle, tvShapCoinRedeem;
    }

}
