/*
 * Backs a spinner with a String list that is shown behind one extra leading row, so the count is
 * one more than the list size. Position 0 shows element 0 in both the closed view and the
 * drop-down, and each later position p shows element p-1. For example, three strings give four
 * rows that read elements 0, 0, 1 and 2. Every row is freshly inflated from the spinner_item
 * layout.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalledex.customer.R;

import java.util.ArrayList;

public class SpinnerAdapterAccount extends ArrayAdapter<String> {

    private ArrayList<String> modifiers;
    private Context context;
    private LayoutInflater vi;
    private String name;


    public SpinnerAdapterAccount(Context context, ArrayList<String> modifiers) {
        super(context, 0, modifiers);
        this.context = context;
        this.modifiers = modifiers;
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // For example, three strings give a count of 4. An empty list still counts one row, and
        // that row reads element 0, so the list needs at least one entry.
        return modifiers == null ? 0 : modifiers.size()+1;
    }

    /**
     * getItem applies the same shift as getView and getDropDownView, so it returns the string
     * shown at the position.
     */
    @Override
    public String getItem(int position) {
        return modifiers.get(position == 0 ? 0 : position - 1);
    }

    /**
     * Indexes the list with no shift, so for positions above 0 it returns the element after the
     * one getItem returns; for example, position 1 gives element 1 where getItem gives element 0.
     */
    public String getItemAtPosition(int position) {
        return modifiers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {


        // Position 0 is drawn straight from element 0. Other positions are moved down by one
        // before getCustomView indexes the list, so the last position, which equals the list size,
        // shows the last element.
        if (position==0) {
            View row = vi.inflate(R.layout.spinner_item, prnt, false);
            TextView tView =  (TextView)row.findViewById(R.id.spinner_tv);
            tView.setText(modifiers.get(position));
            return row;
        }else {
            return getCustomView(position-1, cnvtView, prnt);
        }
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {

        // The closed view uses the same shift as the drop-down, so the selected row reads the same
        // element as its drop-down entry.
        if (pos == 0) {
            View row = vi.inflate(R.layout.spinner_item, prnt, false);
            TextView tView =  (TextView)row.findViewById(R.id.spinner_tv);
            tView.setText(modifiers.get(pos));
            return row;
        }else {
            return getselecteedCustomView(pos-1, cnvtView, prnt);
        }


    }

    protected static final int EXTRA = 1;

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        final View view = vi.inflate(R.layout.spinner_item, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.spinner_tv);
        textView.setText(modifiers.get(position));
        return view;
    }

    public View getselecteedCustomView(int position, View convertView, ViewGroup parent) {
        final View view = vi.inflate(R.layout.spinner_item, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.spinner_tv);
        textView.setText(modifiers.get(position));
        return view;
    }

    /**
     * Indexes the list with the position as given, without the shift used by getView and
     * getDropDownView.
     */
    protected View getNothingSelectedView(ViewGroup parent, int position) {
        final View view = vi.inflate(R.layout.spinner_item, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.spinner_tv);
        textView.setText(modifiers.get(position));
        return view;
    }
}
