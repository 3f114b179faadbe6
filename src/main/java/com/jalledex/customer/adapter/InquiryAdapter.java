/*
 * Shows Inquiry records, one row each, through the ArrayAdapter base. The same list is given to
 * the base class and kept in mMyDataList, and getItem and getView read that list directly. getView
 * reuses rows through a ViewHolder stored as the view's tag. It fills four text fields: the id,
 * the type name from Util.getInquiryType, the subject and the note.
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
import com.jalledex.customer.model.Inquiry;
import com.jalledex.customer.utils.Util;

import java.util.ArrayList;

public class InquiryAdapter extends ArrayAdapter<Inquiry> {
    private int mResource;
    private ArrayList<Inquiry> mMyDataList;
    private LayoutInflater mInflater;
    private Context context;
    public static Bitmap bitmap;
    private Bitmap bm;
    private AQuery aQuery;
    private Activity activity;

    public InquiryAdapter(Context context, int resource, ArrayList<Inquiry> objects) {
        super(context, resource, objects);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResource = resource;
        mMyDataList = objects;
        this.context = context;
        aQuery = new AQuery(context);
    }

    @Override
    public Inquiry getItem(int position) {

        return mMyDataList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout parameters of the layout are
            // ignored.
            convertView = mInflater.inflate(mResource, null);

            holder = new ViewHolder();
            holder.enquiryId = (TextView) convertView.findViewById(R.id.tv_inquiry_id);
            holder.enquiryType = (TextView) convertView.findViewById(R.id.tv_inquiry_type);
            holder.subject = (TextView) convertView.findViewById(R.id.tv_subject);
            holder.note = (TextView) convertView.findViewById(R.id.tv_notes);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Appending "" turns the id into text, so setText never receives an int, which it would
        // treat as a string resource id.
        holder.enquiryId.setText(mMyDataList.get(position).getInquiryId() + "");
        holder.enquiryType.setText(Util.getInquiryType(mMyDataList.get(position).getInquiryType()));
        holder.subject.setText(mMyDataList.get(position).getSubject());
        holder.note.setText(mMyDataList.get(position).getNote());
        return convertView;
    }

    /**
     * Holds the row's views so each lookup happens once per inflated row instead of on every bind.
     */
    static class ViewHolder {
        public TextView enquiryId;
        public TextView enquiryType, note;
        public TextView subject;
        public ImageView imageview;
    }


}
