/*
 * Shows AddOnTypeSubway groups and their AddOnSubway children in a read-only expandable list.
 * Group rows show the type name, and child rows show the add-on name and its price after the naira
 * sign. No click or check listeners are attached here, so the rows only display data. Each
 * getGroupView and getChildView call inflates a new row and leaves the recycled view argument
 * unused. getAddOnList returns the list instance that was passed to the constructor.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.subway.AddOnSubway;
import com.jalledex.customer.marketPlace.eat.subway.AddOnTypeSubway;

import java.util.ArrayList;

public class AddOnListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private ArrayList<AddOnTypeSubway> addOnDetails;
    private ArrayList<AddOnSubway> addOnSubwayArrayList;

    public AddOnListAdapter(Context context, ArrayList<AddOnTypeSubway> listAddOn) {
        this.context = context;
        this.addOnDetails = listAddOn;
    }


    @Override
    public int getGroupCount() {
        // A null list yields zero groups, so no child or view lookups follow.
        return (addOnDetails == null) ? 0 : addOnDetails.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A type whose add-on list is null shows as a group with no children.
        return (addOnDetails.get(groupPosition).getAddOnArrayList() == null) ? 0 : addOnDetails.get(
                groupPosition).getAddOnArrayList().size();
    }

    @Override
    public Object getGroup(int i) {
        return addOnDetails.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return addOnDetails.get(i).getAddOnArrayList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Positions serve as ids, and they are not stable because hasStableIds returns false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        View viewObj = LayoutInflater.from(context).inflate(R.layout.item_rv_addons, viewGroup, false);

        AddOnTypeSubway type = addOnDetails.get(groupPosition);
        GroupViewHolder holderObj = new GroupViewHolder(viewObj);
        viewObj.setTag(holderObj);
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        holderObj.tvAddOnName.setText(type.getAddOnTypeName() + "");
        return viewObj;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        View viewObj = LayoutInflater.from(context).inflate(R.layout.item_rv_addons_child, viewGroup, false);
        final AddOnSubway addon = addOnDetails.get(groupPosition).getAddOnArrayList().get(childPosition);
        ChildViewHolder holderObj = new ChildViewHolder(viewObj);
        viewObj.setTag(holderObj);
        if (addon != null) {
            holderObj.tvAddOnTypeName.setText(addon.getAddOnName() + "");
            // The price is shown exactly as getAddOnPrice returns it, with no parsing or comma
            // grouping, so non-numeric text cannot throw here.
            holderObj.tvAddOnTypePrice.setText("₦ " + addon.getAddOnPrice());
        }

        return viewObj;
    }

    /**
     * Returns the constructor's list instance itself, so changes made by callers show up in this
     * adapter.
     */
    public ArrayList<AddOnTypeSubway> getAddOnList() {
        return addOnDetails;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected through the list widget.
        return false;
    }

    /**
     * Holds the views looked up once for each newly inflated group row.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAddOnName,tvSelection;

        public GroupViewHolder(View view) {
            super(view);
            tvAddOnName = view.findViewById(R.id.tv_add_on);

        }
    }

    /**
     * Looks up the name label, price label and checkbox of a newly inflated child row.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAddOnTypeName, tvAddOnTypePrice;
        private CheckBox cbSelect;

        public ChildViewHolder(View view) {
            super(view);
            tvAddOnTypeName = view.findViewById(R.id.tv_add_on_type);
            tvAddOnTypePrice = view.findViewById(R.id.tv_price);
            cbSelect = view.findViewById(R.id.cb_selected);

        }
    }

}
