/*
 * Lists a customer's earlier errands in a RecyclerView, one card per ErrandResList, and opens
 * ErrandDetailsActivity for the errand whose "view details" text is tapped. The list comes from
 * the constructor or setData, and onCreateViewHolder inflates errand_view_design once per row.
 * PreviousErrandViewHolder caches the row's child views, and onBindViewHolder fills them from the
 * item at that position. It hands the journey status code to setJourneyStatus, which picks the
 * label and colour. The context given to the constructor is used both for colour lookups and for
 * starting the details screen.
 */
package com.jalledex.customer.errand.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.errand.activities.ErrandDetailsActivity;
import com.jalledex.customer.errand.models.errandList.ErrandResList;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PreviousErrandAdapter extends RecyclerView.Adapter<PreviousErrandAdapter.PreviousErrandViewHolder> {

    /**
     * The list is held by reference, not copied, so getItemCount and onBindViewHolder see changes
     * made to it elsewhere, but the rows only redraw after a notify call such as the one in
     * setData.
     */
    ArrayList<ErrandResList> errandResLists;
    private Context context;

    public PreviousErrandAdapter(Context context, ArrayList<ErrandResList> errandResLists) {
        this.context = context;
        this.errandResLists = errandResLists;
    }

    /**
     * Swaps the list and calls notifyDataSetChanged, so every visible row is rebound; no per-item
     * change is reported, so rows are not animated.
     */
    public void setData(ArrayList<ErrandResList> errandResLists) {
        this.errandResLists = errandResLists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PreviousErrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout params from the row XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.errand_view_design, parent, false);
        return new PreviousErrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviousErrandViewHolder holder, int position) {
        // Final so the click listener below can capture the errand this row shows.
        final ErrandResList errandList = errandResLists.get(position);


        holder.tvJourneyId.setText("Errand Journey Id - " + errandList.getErrandJourneyId());
        // Concatenating with "" turns a null address or description into the text "null" instead
        // of passing null to setText.
        holder.tvAddress.setText("" + errandList.getDropOffAddress());
        holder.tvNotes.setText("" + errandList.getDescription());

        // A driver id of "0" means no driver, so a fixed label is shown; any other id takes the
        // name from the nested driver object, first and last name joined by one space.
        if (errandList.getDriverId().equalsIgnoreCase("0"))
        {
            holder.tvName.setText("No Driver Assigned");
        }
        else {
            holder.tvName.setText(errandList.getDriver().getFirstName() + " " + errandList.getDriver().getLastName() );

        }

        // When there is no driver object the path is null, and Picasso then shows only the
        // placeholder; the placeholder also covers a recycled row that still holds another
        // errand's image while loading.
        Picasso.get().load(errandList.getDriver() == null ? null : errandList.getDriver().getDriverImage())
                .placeholder(R.drawable.icon_user_default)
                .into(holder.ivProfileImage);


        String status = errandList.getJourneyStatus();
        setJourneyStatus(holder, status);

        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled row opens the errand it currently shows.
        holder.tvViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, ErrandDetailsActivity.class);
                // The journey id is the only data passed to the details screen, under the key
                // "errand_journey_id".
                intent.putExtra("errand_journey_id", errandList.getErrandJourneyId());
                context.startActivity(intent);

            }
        });
    }

    /**
     * Maps the status code string to a label and colour, for example "4" gives "On Transit" in sky
     * blue. Codes "1" to "6" and "-4" have their own text, and any other value, such as "7", shows
     * "Cancelled".
     */
    private void setJourneyStatus(@NonNull PreviousErrandAdapter.PreviousErrandViewHolder holder, String status) {
        switch (status) {
            case "1":
                holder.tvStatus.setText("Pending");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                break;

            case "2":
                holder.tvStatus.setText("Assigned");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                break;

            case "3":
                holder.tvStatus.setText("Arrived");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                break;

            case "4":
                holder.tvStatus.setText("On Transit");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                break;

            case "5":
                holder.tvStatus.setText("Delivered");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                break;

            case "6":
                holder.tvStatus.setText("Collection Point");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                break;

            case "-4":
                holder.tvStatus.setText("Amount Refunded");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.skyBlue));
                break;

            // This is the only branch that sets red, so every other case must set its own colour,
            // or a recycled row that last showed "Cancelled" would keep red text.
            default:
                holder.tvStatus.setText("Cancelled");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));

        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor or setData must not be null, since its size is read
        // here directly.
        return errandResLists.size();
    }

    /**
     * Looks up each child view once when the row is inflated, so binding only assigns values.
     */
    public class PreviousErrandViewHolder extends RecyclerView.ViewHolder {
        private TextView tvJourneyId, tvAddress, tvNotes, tvName, tvViewDetails;
        private TextView tvStatus;
        private ImageView ivProfileImage;

        public PreviousErrandViewHolder(@NonNull View itemView) {
            super(itemView);

            tvAddress = itemView.findViewById(R.id.tv_address);
            tvJourneyId = itemView.findViewById(R.id.tv_journey_id);
            tvNotes = itemView.findViewById(R.id.tv_note_description);
            tvStatus = itemView.findViewById(R.id.tv_journey_status);
            tvName = itemView.findViewById(R.id.tv_user_name);
            ivProfileImage = itemView.findViewById(R.id.iv_profile_image);
            tvViewDetails = itemView.findViewById(R.id.tv_view_details);
        }
    }
}
