/*
 * Shows a fixed strip of five parcel images, each row with a selector icon and a counter that has
 * increase and decrease buttons. The selected row is held in poss: tapping a selector stores that
 * row's position and rebuilds the list, which tints the chosen selector dark blue and every other
 * selector white. Counter values exist only as the text of each row's TextView and are read back
 * with Integer.parseInt. The shared field count is overwritten by every bind and every button
 * press, so it only holds the last value touched.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalledex.customer.R;
import com.jalledex.customer.base.FilterListner;

import java.util.ArrayList;

public class ParcelAdapter extends ArrayAdapter<Integer> {

    public static String mModiferId;
    public String selectedposition;
    private View mLastView;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<String> myList = new ArrayList<>();
    int mResource;
    /**
     * -1 matches no position, so no row starts out selected.
     */
    private int poss = -1;
    private int modifierPoss;
    private int count = 0;

    private FilterListner filterListner;
    private int[] images = {R.mipmap.parcel_object_1, R.mipmap.parcel_object_2,
            R.mipmap.parcel_object_3, R.mipmap.parcel_object_4, R.mipmap.parcel_object_5};

    public ParcelAdapter(Context context, int resource) {
        super(context, resource);
        this.context = context;
        mResource = resource;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count comes from the five-entry image array, not from the ArrayAdapter's own
        // list.
        return images.length;
    }

    @Override
    public Integer getItem(int i) {
        // Returns the drawable resource id for that row, not a count.
        return images[i];
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 5.
        return 5;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        final MyViewHolder mViewHolder;
        // A recycled view already carries its holder in its tag, so the findViewById lookups run
        // only once per inflated view.
        if (convertView == null) {
            convertView = inflater.inflate(mResource, null);
            mViewHolder = new MyViewHolder();
            mViewHolder.selectIcon = (ImageView) convertView
                    .findViewById(R.id.parcel_selector_iv);
            mViewHolder.decreaseTv = (TextView) convertView
                    .findViewById(R.id.decrease_button);
            mViewHolder.increaseTv = (TextView) convertView
                    .findViewById(R.id.increase_button);
            mViewHolder.countValueTv = (TextView) convertView
                    .findViewById(R.id.decrease_increase_value_tv);
            mViewHolder.PaymentIcon = convertView.findViewById(R.id.parcel_iv);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (MyViewHolder) convertView.getTag();
        }
        mViewHolder.PaymentIcon.setImageResource(images[position]);
        // The selected row keeps the number its view already shows, because the text is parsed and
        // written back unchanged.
        if (position == poss) {

            count = Integer.parseInt(mViewHolder.countValueTv.getText().toString());
            mViewHolder.countValueTv.setText(count + "");
            mViewHolder.selectIcon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.darkBlue), PorterDuff.Mode.SRC_IN));

        } else {
            mViewHolder.selectIcon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN));
            // Rows that are not selected are reset to 0 on every bind. For example, if row 0 is
            // counted up to 3 and row 2 is then selected, the refresh shows 0 in row 0.
            count = 0;
            mViewHolder.countValueTv.setText(count + "");
        }


        mViewHolder.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the final parameter captured when this row was bound, so a recycled
                // view gets a new listener with the current position on each bind.
                poss = position;
                // Rebinds every visible row, which moves the blue tint and zeroes the counters of
                // the other rows.
                notifyDataSetChanged();
            }
        });

        mViewHolder.increaseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row's shown count is raised and written into the row whose button was pressed.
                count = Integer.parseInt(mViewHolder.countValueTv.getText().toString()) + 1;
                mViewHolder.countValueTv.setText(count + "");

            }
        });
        mViewHolder.decreaseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                count = Integer.parseInt(mViewHolder.countValueTv.getText().toString());
                // Keeps the counter from going below zero: pressing decrease at 0 writes 0 again.
                if (count > 0) {
                    count = count - 1;
                }
                mViewHolder.countValueTv.setText(count + "");
            }
        });


        return convertView;
    }


    private class MyViewHolder {

        ImageView PaymentIcon;
        TextView decreaseTv;
        TextView increaseTv;
        TextView countValueTv;
        ImageView selectIcon;
    }

    /**
     * Flips the view's selected state, so true becomes false and false becomes true.
     */
    public void selected(ImageView selectIcon) {

        if (selectIcon.isSelected()) {

            selectIcon.setSelected(false);
        } else {
            selectIcon.setSelected(true);
        }
    }
}
