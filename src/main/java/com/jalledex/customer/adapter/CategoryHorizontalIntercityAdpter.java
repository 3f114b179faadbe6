/*
 * Shows the same six-vehicle picker, but keeps the selection in this adapter's own positionVeh
 * field instead of shared state, starting at index 2. Taps update that field, report the index to
 * a VehicleSelectListener and redraw all rows. Click handling is attached only while SharedPref's
 * isFromMoreDetails2 flag is false, which is read again on every bind. The context passed to the
 * constructor is cast to VehicleSelectListener, so it must implement it.
 */
package com.jalledex.customer.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.VehicleSelectListener;
import com.jalledex.customer.utils.SharedPref;

public class CategoryHorizontalIntercityAdpter extends RecyclerView.Adapter<CategoryHorizontalIntercityAdpter.SubRecyclerViewHolder> {
    String mCategoryId;
    private Context context;
    private Thread thread;
    private Handler handler;
    /**
     * The initial selection of 2 is "Bike" with the scooter icon in the tables below.
     */
    int positionVeh = 2;
    AQuery aQuery;
    private VehicleSelectListener selectListener;

    String[] arrayList = new String[6];
    /**
     * Shares its index order with VEHICLEIMAGE: index 0 is Rollers with the roller icon, and index
     * 5 is Van with the truck icon.
     */
    String[] vehicleName = {"Rollers",
            "Bicycle", "Bike",
            "Tricycle", "Car", "Van"};
    public int[] VEHICLEIMAGE = {
            R.drawable.ic_roller, R.drawable.ic_cycle,
            R.drawable.ic_scooter, R.drawable.ic_auto,
            R.drawable.ic_car, R.drawable.ic_truck
    };
    ;
    int[] imageArray;

    private int poss = -1;


    public CategoryHorizontalIntercityAdpter(Context context, String[] catNameList, String[] catImageList) {
        this.context = context;
        aQuery = new AQuery(context);

        selectListener = (VehicleSelectListener) context;
    }

    @Override
    public SubRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.horizontal_recyler_view, parent, false);
        return new SubRecyclerViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final SubRecyclerViewHolder holder, final int position) {

        // Both tables are indexed by position, so positions above 5 would throw
        // ArrayIndexOutOfBoundsException.
        holder.img.setImageResource(VEHICLEIMAGE[position]);
        holder.tvName.setText(vehicleName[position]);

        if (positionVeh == position) {
            holder.mContainerLl.setSelected(true);
        } else {
            holder.mContainerLl.setSelected(false);
        }
        // A new SharedPref is created on each bind, so the flag is read fresh every time. When it
        // returns true, this bind attaches no listener and the selection is not changed through
        // it.
        SharedPref sharedPref = new SharedPref();
        if (!sharedPref.isFromMoreDetails2()) {
            holder.mContainerLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    positionVeh = position;
                    selectListener.selectVehicle(position);
                    // All rows are rebound so that only the row matching the new positionVeh shows
                    // as selected.
                    notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // The count is the fixed length 6 of arrayList, and its contents are never read.
        if (arrayList != null) {
            return arrayList.length;
        } else {
            return 0;
        }

    }


    public class SubRecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView items, tvName;
        public TextView recycler_count_tv;

        public ImageView img;
        public LinearLayout mContainerLl;


        public SubRecyclerViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.image_view_recycler);
            mContainerLl = (LinearLayout) view.findViewById(R.id.car_select_bck);
            tvName = (TextView) view.findViewById(R.id.tv_vehicleName);


        }


    }
}
