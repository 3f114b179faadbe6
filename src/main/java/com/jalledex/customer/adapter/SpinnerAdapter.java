/*
 * Backs a spinner with a fixed String array. Both the closed spinner view and each drop-down row
 * are built from the spinner_row layout with the entry at the same position. Positions map one to
 * one onto the array, and getItemAtPosition returns the same value as getItem.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalledex.customer.R;

public class SpinnerAdapter extends ArrayAdapter<String> {

    private String[] modifiers;
    private Context context;
    private LayoutInflater vi;
    private String name;


    public SpinnerAdapter(Context context, String[] modifiers) {
        super(context, 0, modifiers);
        this.context = context;
        this.modifiers = modifiers;
        vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null array counts as zero entries, so the spinner asks for no rows.
        return modifiers == null ? 0 : modifiers.length;
    }

    @Override
    public String getItem(int position) {
        return modifiers[position];
    }

    public String getItemAtPosition(int position) {
        return modifiers[position];
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id.
        return position;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        // convertView is ignored; getCustomView inflates a fresh row on every call.
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        // The closed spinner is drawn by getselecteedCustomView, which builds the same kind of row
        // as the drop-down.
        return getselecteedCustomView(pos, cnvtView, prnt);
    }

    protected static final int EXTRA = 1;

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        final View view = vi.inflate(R.layout.spinner_row, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.text1);
        textView.setText(modifiers[position]);
        return view;
    }

    public View getselecteedCustomView(int position, View convertView, ViewGroup parent) {
        final View view = vi.inflate(R.layout.spinner_row, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.text1);
        textView.setText(modifiers[position]);
        return view;
    }

    /**
     * Builds the same row as getCustomView for the given position.
     */
    protected View getNothingSelectedView(ViewGroup parent, int position) {
        final View view = vi.inflate(R.layout.spinner_row, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.text1);
        textView.setText(modifiers[position]);
        return view;
    }
}
