/*
 * Lists contacts as rows showing a type and a number. Tapping a row sends that contact's number,
 * along with the isAddressFor value given at construction, to a ReceiverContactListener. The items
 * are kept in myList rather than in the parent ArrayAdapter, and getCount and getItem read from
 * it. setData replaces the list without notifying, so the caller must call notifyDataSetChanged
 * for the rows to change.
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
import com.jalledex.customer.interfaces.ReceiverContactListener;
import com.jalledex.customer.interfaces.SenderContactListener;
import com.jalledex.customer.model.Contact;

import java.util.ArrayList;

public class ContactAdapter extends ArrayAdapter<Contact> {

    /**
     * isAddressFor is stored once and passed back unchanged with every tap.
     */
    int mResource, isAddressFor = 0;
    private Context context;
    private ArrayList<Contact> myList;
    private LayoutInflater inflater;
    private ReceiverContactListener contactListener;
    private SenderContactListener senderContactListener;


    public ContactAdapter(Context context, int resource, ArrayList<Contact> objects,
                          ReceiverContactListener listener, int isAddressFor) {
        // The parent gets no list, so counts and items come only from the overridden getCount and
        // getItem.
        super(context, resource);
        this.isAddressFor = isAddressFor;
        this.context = context;
        this.myList = objects;
        this.contactListener = listener;
        this.mResource = resource;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(ArrayList<Contact> objects) {
        // No redraw follows, so rows keep showing the old list until the adapter is notified.
        this.myList = objects;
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
        return 0;
    }

    private class MyViewHolder {
        TextView tvTitle, tvNumber;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        final MyViewHolder holder;
        // The item is fetched before the view is prepared so that the click listener below can
        // capture it.
        final Contact currentListData = getItem(position);
        if (convertView == null) {
            view = inflater.inflate(mResource, null);
            holder = new MyViewHolder();
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_type);
            holder.tvNumber = (TextView) view.findViewById(R.id.tv_mobileNumber);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MyViewHolder) view.getTag();
        }


        // The listener is set again on every bind, so a recycled row reports the number of the
        // contact it now shows, not the one it was first built for.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.v("poss", position + "");

                contactListener.contact(currentListData.getNumber(), isAddressFor);
            }
        });


        holder.tvTitle.setText(currentListData.getType());
        holder.tvNumber.setText(currentListData.getNumber());


        return view;
    }

}
