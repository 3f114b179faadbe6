/*
 * Fills list rows with the fields of each Inquiry: its id, a report type label made by
 * Util.getReportType from the inquiry type, its subject and its note. Rows are recycled through a
 * ViewHolder stored in the view tag. The row count comes from the ArrayAdapter base over the list
 * given to the constructor, and getItem and getView index that list through mMyDataList.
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

public class ReportAdapter extends ArrayAdapter<Inquiry> {
    public static Bitmap bitmap;
    private int mResource;
    private ArrayList<Inquiry> mMyDataList;
    private LayoutInflater mInflater;
    private Bitmap bm;
    private AQuery aQuery;
    private Context context;
    private Activity activity;

    static class ViewHolder {
        public TextView enquiryId;
        public TextView enquiryType;
        public TextView subject;
        public TextView note;
        public ImageView imageview;
    }

    public ReportAdapter(Context context, int textViewResourceId, ArrayList<Inquiry> myList) {
        super(context, textViewResourceId, myList);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mResource = textViewResourceId;
        this.mMyDataList = myList;
        this.context = context;
        aQuery = new AQuery(context);

    }


    @Override
    public Inquiry getItem(int position) {
        return mMyDataList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only new rows pay for the four findViewById lookups; a recycled row reads its holder
        // back from the tag.
        if (convertView == null) {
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
        // Concatenation makes the id a String, so setText shows it as text and does not pick the
        // resource-id overload if the getter returns an int.
        holder.enquiryId.setText("" + mMyDataList.get(position).getInquiryId());
        // The raw inquiry type is not shown directly; Util.getReportType produces the text for it.
        holder.enquiryType.setText(Util.getReportType( mMyDataList.get(position).getInquiryType()));
        holder.subject.setText(mMyDataList.get(position).getSubject());
        holder.note.setText(mMyDataList.get(position).getNote());


        return convertView;
    }

}
