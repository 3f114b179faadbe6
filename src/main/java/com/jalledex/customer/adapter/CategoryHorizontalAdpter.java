/*
 * Shows a horizontal picker of six fixed vehicle types, each with an icon and a name. The selected
 * index is held in the static Const.vehiclePoss, so it is shared with any other code that reads
 * Const and survives the adapter being recreated. A tap stores the new index, reports it to a
 * VehicleSelectListener and redraws every row so only the tapped one shows as selected. The
 * constructor casts the context to VehicleSelectListener, so that context must implement it or a
 * ClassCastException is thrown.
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
import com.jalledex.customer.utils.Const;

public class CategoryHorizontalAdpter extends RecyclerView.Adapter<CategoryHorizontalAdpter.SubRecyclerViewHolder> {
    String mCategoryId;
    private Context context;
    private Thread thread;
    private Handler handler;
    AQuery aQuery;
    private VehicleSelectListener selectListener;

    /**
     * Only the length of this array is read, as the item count, so there are six rows to match the
     * six entries of vehicleName and VEHICLEIMAGE.
     */
    String[] arrayList = new String[6];
    /**
     * Shares its index order with VEHICLEIMAGE: position 0 is "Rollers" with the roller icon, and
     * position 4 is "Car" with the car icon.
     */
    String[] vehicleName ={"Rollers",
            "Bicycle" , "Bike",
            "Tricycle", "Car", "Van"};
    public int[] VEHICLEIMAGE = {
            R.drawable.ic_roller, R.drawable.ic_cycle,
            R.drawable.ic_scooter, R.drawable.ic_auto,
            R.drawable.ic_car, R.drawable.ic_truck
    };;
    int[] imageArray;

    private int poss = -1;


    public CategoryHorizontalAdpter(Context context, String[] catNameList, String[] catImageList) {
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

        // The position indexes both tables directly, so the item count must not exceed their six
        // entries.
        holder.img.setImageResource(VEHICLEIMAGE[position]);
        holder.tvName.setText(vehicleName[position]);

        // The container's selected state drives its look. A row is selected only when its position
        // equals the shared index, and a value of -1 or anything out of range selects none.
        if (Const.vehiclePoss == position) {
            holder.mContainerLl.setSelected(true);
        } else {
            holder.mContainerLl.setSelected(false);
        }


        holder.mContainerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Const.vehiclePoss = position;
                selectListener.selectVehicle(position);
                // Every row is rebound so the previously selected row clears its state, not just
                // the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Only the shared index is updated. No redraw is triggered, so the caller must notify the
     * adapter for the change to appear.
     */
    public void setPos(int position) {
        Const.vehiclePoss = position;

    }

    @Override
    public int getItemCount() {
        if (arrayList != null) {
            return arrayList.length;
        } else {
            return 0;
        }

    }

    public static int vehiclePoss ;
    public class SubRecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView items,tvName;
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
