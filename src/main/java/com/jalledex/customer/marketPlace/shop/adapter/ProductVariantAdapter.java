/*
 * Drives an ExpandableListView of product variants: each group is one variant and its children are
 * that variant's options, each shown with a checkbox. The model objects hold the selection state,
 * since each option's selected flag is both read when binding and written when toggled. The
 * adapter also keeps a set of checked option ids and reports every accepted toggle to the
 * AddOnCheckedChangeListener. A group's selection count caps how many of its options may be
 * checked.
 */
package com.jalledex.customer.marketPlace.shop.adapter;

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
import com.jalledex.customer.marketPlace.eat.interfaces_.AddOnCheckedChangeListener;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariant;
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseShopMenuList.ProductVariantOption;

import java.util.HashSet;
import java.util.List;

public class ProductVariantAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ProductVariant> addOnDetails;
    private AddOnCheckedChangeListener listener;
    /**
     * Ids of options checked through this adapter. An id is added on check and removed on uncheck,
     * and because it is a set, checking the same option twice stores its id once.
     */
    private HashSet<Integer> selectedVariantHashset = new HashSet<>();


    public ProductVariantAdapter(Context context, List<ProductVariant> variantArrayList, AddOnCheckedChangeListener listener) {
        this.context = context;
        this.addOnDetails = variantArrayList;
        this.listener = listener;

    }

    @Override
    public int getGroupCount() {
        return addOnDetails == null ? 0 : addOnDetails.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A variant whose option list is null shows no children instead of throwing.
        return addOnDetails.get(groupPosition).getProductVariantOptions() == null ? 0 : addOnDetails.get(groupPosition).getProductVariantOptions().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return addOnDetails.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return addOnDetails.get(groupPosition).getProductVariantOptions().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View getView, ViewGroup parent) {
        // A fresh row is inflated on every call, and the recycled view passed in is not used.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_addons, parent, false);
        final ProductVariant addOnDetail = addOnDetails.get(groupPosition);

        GroupViewHolder groupHolder = new GroupViewHolder(view);
        view.setTag(groupHolder);
        groupHolder.itemView.setOnClickListener(null);
        groupHolder.tvAddOnName.setText("" + addOnDetail.getName());
        // A selection count of 0 is labelled "select any 1". With a count of 3, the label reads
        // "select any 3".
        groupHolder.tvSelectAny.setText(addOnDetail.getSelectionCount() == 0 ? "select any 1" : "select any " + addOnDetail.getSelectionCount());

        // The tv_required text is coloured red for required variants and black otherwise.
        if (addOnDetail.isRequired()) {
            groupHolder.tvSelection.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            groupHolder.tvSelection.setTextColor(context.getResources().getColor(R.color.black));
        }

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLasChild, View getView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_addons_child, parent, false);
        final ProductVariantOption productVariantOption = addOnDetails.get(groupPosition).getProductVariantOptions().get(childPosition);

        ChildViewHolder childViewHolder = new ChildViewHolder(view);
        view.setTag(childViewHolder);
        if (productVariantOption != null) {
            childViewHolder.tvAddOnTypeName.setText("" + productVariantOption.getName());
            childViewHolder.tvAddOnTypePrice.setText("" + "\u20A6 "+"0");
            childViewHolder.tvAddOnTypePrice.setVisibility(View.INVISIBLE);
        }

        // The checkbox is set from the model's flag before the listener is attached, so restoring
        // the state on rebind does not trigger a toggle callback.
        childViewHolder.cbSelect.setChecked(productVariantOption.isSelected());
        childViewHolder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Reject a new selection once the group's maximum selection count is reached
                if (!productVariantOption.isSelected()) {
                    // The cap only applies to options that are not yet selected, and a count of 0
                    // skips it entirely. For example, with a count of 2 and two options already
                    // selected, ticking a third gives 2 <= 2, so the tick is rejected and the box
                    // is unchecked again.
                    if (addOnDetails.get(groupPosition).getSelectionCount() != 0 && addOnDetails.get(groupPosition).getSelectionCount() <= getSelectedChildCount(addOnDetails.get(groupPosition))) {
                        Toast.makeText(context, String.format("You can select max %s for %s", addOnDetails.get(groupPosition).getSelectionCount(),
                                addOnDetails.get(groupPosition).getName()), Toast.LENGTH_SHORT).show();
                        buttonView.setChecked(false);
                        return;
                    }
                }

                // The model flag is updated first, so the next call to getSelectedChildCount in
                // this group counts this change.
                productVariantOption.setSelected(isChecked);

                if (isChecked) {
                    selectedVariantHashset.add(productVariantOption.getProductVariantOptionId());
                    listener.onAddOnCheckedChanged(isChecked, "0");
                } else {
                    selectedVariantHashset.remove(productVariantOption.getProductVariantOptionId());
                }

                // The listener is always passed "0" as the price value, and the price text above
                // is hidden as well.
                listener.onAddOnCheckedChanged(isChecked, "0");
            }
        });


        return view;
    }

    /**
     * Counts the options in the group whose selected flag is set. The cap check above compares
     * this count against the group's selection count.
     */
    private int getSelectedChildCount(ProductVariant addOnDetail) {

        int selectedAddOnChild = 0;
        for (int i = 0; i < addOnDetail.getProductVariantOptions().size(); i++) {
            if (addOnDetail.getProductVariantOptions().get(i).isSelected()) {
                selectedAddOnChild += 1;
            }
        }
        return selectedAddOnChild;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows are not selectable through the list itself, and choosing an option happens
        // only through its checkbox.
        return false;
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAddOnName, tvSelection, tvSelectAny;

        public GroupViewHolder(View view) {
            super(view);

            tvAddOnName = (TextView) view.findViewById(R.id.tv_add_on);
            tvSelection = (TextView) view.findViewById(R.id.tv_required);
            tvSelectAny = (TextView) view.findViewById(R.id.tv_select);
        }
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAddOnTypeName, tvAddOnTypePrice;
        private CheckBox cbSelect;

        public ChildViewHolder(View view) {
            super(view);

            tvAddOnTypeName = (TextView) view.findViewById(R.id.tv_add_on_type);
            tvAddOnTypePrice = (TextView) view.findViewById(R.id.tv_price);
            cbSelect = (CheckBox) view.findViewById(R.id.cb_selected);
        }
    }


    public List<ProductVariant> getVariantList() {
        return addOnDetails;
    }

    /**
     * Returns the adapter's own set, so later toggles are visible to whoever holds it.
     */
    public HashSet<Integer> getSelectedVariantList() {
        return selectedVariantHashset;
    }

}
