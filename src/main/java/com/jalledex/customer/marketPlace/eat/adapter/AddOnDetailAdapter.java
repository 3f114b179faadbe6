/*
 * Shows add-on types as groups and their add-ons as children of an expandable list, and lets the
 * user tick add-ons within each type's selection limit. A group row shows the type name, a "select
 * any N" hint and a marker colored by whether the type is required. A child row shows the add-on
 * name, its formatted price and a checkbox that mirrors the Addon's selected flag. The selection
 * state is written onto the Addon objects themselves, so getAddOnList returns the list with the
 * user's choices applied. Each accepted check or uncheck is passed to the
 * AddOnCheckedChangeListener along with that add-on's price.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.Utility.Util;
import com.jalledex.customer.marketPlace.eat.interfaces_.AddOnCheckedChangeListener;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.Addon;
import com.jalledex.customer.marketPlace.eat.model.responseDTO.menuListResponse.AddonType;
import com.jalledex.customer.marketPlace.eat.subway.AddOnSubway;

import java.util.ArrayList;
import java.util.List;

public class AddOnDetailAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<AddonType> addOnDetails;
    private AddOnCheckedChangeListener listener;
    private ArrayList<AddOnSubway> addOnSubwayArrayList;

    public AddOnDetailAdapter(Context context, List<AddonType> listAddOn, AddOnCheckedChangeListener listener) {
        this.context = context;
        this.addOnDetails = listAddOn;
        this.listener = listener;
    }


    @Override
    public int getGroupCount() {
        // A null list yields zero groups, so the widget asks for no children or views.
        return (addOnDetails == null) ? 0 : addOnDetails.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A type whose add-on list is null appears as a group with no children.
        return (addOnDetails.get(groupPosition).getAddons() == null) ? 0 : addOnDetails.get(
                groupPosition).getAddons().size();
    }

    @Override
    public Object getGroup(int i) {
        return addOnDetails.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return addOnDetails.get(i).getAddons().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Positions double as ids, and hasStableIds returns false, so the widget does not tie them
        // to items across data changes.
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
        // The recycled view argument is not reused. Each call inflates a new row, so no state
        // carries over from another group.
        View viewObj = LayoutInflater.from(context).inflate(R.layout.item_rv_addons, viewGroup, false);

        final AddonType type = addOnDetails.get(groupPosition);
        GroupViewHolder holderObj = new GroupViewHolder(viewObj);
        viewObj.setTag(holderObj);
        holderObj.itemView.setOnClickListener(null);
        holderObj.tvAddOnName.setText(type.getAddonTypeName() + "");
        holderObj.tvSelectAny.setText("select any "+type.getSelectionCount());
        // Required types tint the tvSelection label red, and all other types tint it black.
        if(type.isRequired())
        holderObj.tvSelection.setTextColor(context.getResources().getColor(R.color.red));
        else
            holderObj.tvSelection.setTextColor(context.getResources().getColor(R.color.black));

        return viewObj;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        View viewObj = LayoutInflater.from(context).inflate(R.layout.item_rv_addons_child, viewGroup, false);
        final Addon addon = addOnDetails.get(groupPosition).getAddons().get(childPosition);
        ChildViewHolder holderObj = new ChildViewHolder(viewObj);
        viewObj.setTag(holderObj);
        if (addon != null) {

            holderObj.tvAddOnTypeName.setText(addon.getAddonName() + "");
            // The price arrives as a string and is parsed to int before comma grouping, so text
            // such as "12.50" throws.
            holderObj.tvAddOnTypePrice.setText("₦ " + Util.addCommaInValue(Integer.parseInt(addon.getPrice())));
        }

        // The checked state is restored before the listener is attached, so this setChecked does
        // not fire onCheckedChanged.
        holderObj.cbSelect.setChecked(addon.isSelected());
        // The limit test reads the add-on's stored flag, not the new box state. With a selection
        // count of 2 and two add-ons already selected, ticking a third unselected one is refused.
        // Unticking an add-on that is already selected always passes, and a count of 0 means no
        // limit.
        holderObj.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // refuse the check once the group's selection limit is reached
                if(!addon.isSelected() && addOnDetails.get(groupPosition).getSelectionCount()!=0 && addOnDetails.get(groupPosition).getSelectionCount()<=getSelectedChildCount(addOnDetails.get(groupPosition))) {
                    Toast.makeText(context, String.format("You can select max %s for %s", addOnDetails.get(groupPosition).getSelectionCount(), addOnDetails.get(groupPosition).getAddonTypeName()), Toast.LENGTH_SHORT).show();
                    // Unchecking the box re-enters this listener with false while the limit still
                    // holds, so the add-on's flag is never set and the listener is not notified.
                    compoundButton.setChecked(false);
                }else {
                    // Stores the new state on the shared Addon, so getSelectedChildCount and later
                    // binds of this row both see it.
                    addon.setSelected(b);

                    // The listener gets the new checked state and the price string, whether the
                    // box was checked or unchecked.
                    if (b)
                        listener.onAddOnCheckedChanged(b, addon.getPrice());
                    else
                        listener.onAddOnCheckedChanged(b, addon.getPrice());
                }
            }
        });
        return viewObj;
    }

    /**
     * Counts the add-ons of the type whose selected flag is set; for example, three add-ons with
     * two ticked give 2. The type's add-on list must be non-null.
     */
    private int getSelectedChildCount(AddonType selectedAddOnType){
        int prevSelectedCount = 0;
        for (int index=0; index<selectedAddOnType.getAddons().size(); index++){
            if(selectedAddOnType.getAddons().get(index).isSelected())
                prevSelectedCount++;
        }
        return prevSelectedCount;
    }

    /**
     * Returns the adapter's own list rather than a copy, so callers see the selection flags set
     * through the checkboxes.
     */
    public List<AddonType> getAddOnList() {
        return addOnDetails;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable in the list itself; interaction goes through each row's
        // checkbox.
        return false;
    }

    /**
     * Used only to hold view references. Every call inflates a new row, so no holder is ever
     * reused.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAddOnName,tvSelection,tvSelectAny;

        public GroupViewHolder(View view) {
            super(view);
            tvAddOnName = view.findViewById(R.id.tv_add_on);
            tvSelection = view.findViewById(R.id.tv_required);
            tvSelectAny = view.findViewById(R.id.tv_select);
        }
    }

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
