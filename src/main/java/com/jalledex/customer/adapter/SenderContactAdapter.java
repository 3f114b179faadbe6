/*
 * Lists contacts as rows of type and number. Tapping a row reports that contact's number to a
 * SenderContactListener, together with the isAddressFor value fixed at construction. The base
 * ArrayAdapter gets no list, so getCount, getItem and getView all work from myList, which setData
 * can swap out.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.SenderContactListener;
import com.jalledex.customer.model.Contact;

import java.util.ArrayList;

public class SenderContactAdapter extends ArrayAdapter<Contact> {

    private class MyViewHolder {

        TextView tvTitle, tvNumber;

    }

    private ArrayList<Contact> myList;
    private LayoutInflater inflater;
    int mResource;
    private SenderContactListener senderContactListener;
    private Context context;
    /**
     * Fixed at construction and passed back unchanged with every tapped number.
     */
    int isAddressFor = 0;

    public SenderContactAdapter(Context context, int mResource, ArrayList<Contact> imageModelArrayList,
                                SenderContactListener senderContactListener, int isAddressFor) {

        // No list is given to the base class, which is why getCount and getItem are overridden to
        // read myList.
        super(context, mResource);
        this.isAddressFor = isAddressFor;
        this.context = context;
        this.myList = imageModelArrayList;
        this.senderContactListener = senderContactListener;
        this.mResource = mResource;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must do that
     * for the rows to redraw.
     */
    public void setData(ArrayList<Contact> myList) {
        this.myList = myList;
    }

    @Override
    public int getCount() {
        return myList.size();
    }

    @Override
    public Contact getItem(int position) {
        return myList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Read once and captured by the click listener, so a tap reports the contact bound in this
        // call.
        final Contact currentListData = getItem(position);
        MyViewHolder mViewHolder = null;
        if (view == null) {
            view = inflater.inflate(mResource, null);
            mViewHolder = new MyViewHolder();
            mViewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_type);
            mViewHolder.tvNumber = (TextView) view.findViewById(R.id.tv_mobileNumber);

            view.setTag(mViewHolder);

        } else {
            mViewHolder = (MyViewHolder) view.getTag();
        }

        // Set again on every bind, so a recycled row reports its current contact, not an earlier
        // one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.v("poss", "" + position);

                senderContactListener.contact(currentListData.getNumber(),isAddressFor);


            }
        });

        Log.e("list", currentListData + "===");

        mViewHolder.tvTitle.setText(currentListData.getType());

        mViewHolder.tvNumber.setText(currentListData.getNumber());

        return view;
    }

}
