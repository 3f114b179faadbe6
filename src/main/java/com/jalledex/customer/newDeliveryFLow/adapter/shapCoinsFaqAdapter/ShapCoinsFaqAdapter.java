/*
 * Feeds an ExpandableListView of FAQ entries: each ShapCoinsRes is one group showing its question,
 * and each string in its answer list is one child row. Question and answer text arrive as HTML and
 * go through Html.fromHtml before display. Group and child views are inflated fresh on every call
 * instead of reusing convertView, and a group's arrow icon follows its expanded state. setList
 * swaps the list and deleteList empties it, and both notify the view to redraw.
 */
package com.jalledex.customer.newDeliveryFLow.adapter.shapCoinsFaqAdapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.interfaces_.OrderItemListClickListener;
import com.jalledex.customer.newDeliveryFLow.model.shapFaqs.ShapCoinsRes;

import java.util.ArrayList;
import java.util.List;

public class ShapCoinsFaqAdapter extends BaseExpandableListAdapter {
    Context context;

    /**
     * Held by reference and may be null, which getGroupCount treats as no groups.
     */
    private List<ShapCoinsRes> orderItemArrayList;
    private OrderItemListClickListener listener;

    public ShapCoinsFaqAdapter(Context context, List<ShapCoinsRes> orderItemArrayList) {
        this.context = context;
        this.orderItemArrayList = orderItemArrayList;
        this.listener = listener;
    }

    /**
     * Replaces the backing list reference and redraws.
     */
    public void setList(ArrayList<ShapCoinsRes> orderItemArrayList) {
        this.orderItemArrayList = orderItemArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return orderItemArrayList == null ? 0 : orderItemArrayList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null answer list counts as zero children, so that group expands to nothing.
        return orderItemArrayList.get(groupPosition).getAnswer() == null ? 0 : orderItemArrayList.get(groupPosition).getAnswer().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return orderItemArrayList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return orderItemArrayList.get(groupPosition).getAnswer().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are positional, since getGroupId and getChildId return bare indexes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

   /**
    * Clears the list object itself, so the list the caller passed to the constructor or setList is
    * emptied too; a null list is skipped.
    */
   public void deleteList(){
        if (orderItemArrayList!=null){
            orderItemArrayList.clear();
            notifyDataSetChanged();
        }
   }

    public List<ShapCoinsRes> getList(){
        return orderItemArrayList;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder viewHolder = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on each call and convertView is ignored, so group rows are never
        // reused.
        convertView = inflater.inflate(R.layout.item_group_faq, null);
        ShapCoinsRes shapCoinsRes = orderItemArrayList.get(groupPosition);
        ExpandableListView eLV = (ExpandableListView) parent;
        viewHolder = new GroupViewHolder(convertView);
        viewHolder.tvQuestionNo.setText("Q: ");
        // Converts the HTML question to plain text, drops newlines and trims it, so "<p>How?</p>"
        // displays as How?.
        String data = Html.fromHtml(shapCoinsRes.getQuestion()).toString();
        data = data.replaceAll("\n", "");
        data = data.trim();
        viewHolder.tvQuestion.setText("" +data);
        // Down arrow when the group is expanded, right arrow when it is collapsed.
        if (isExpanded) {
            viewHolder.ivIndicator.setImageResource(R.drawable.ic_down_arrow);
        } else {
            viewHolder.ivIndicator.setImageResource(R.drawable.ic_right_arrow_faq);
        }
        return convertView;
    }



    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder viewHolder = null;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.item_child_faq, null);
        ShapCoinsRes shapCoinsRes = orderItemArrayList.get(groupPosition);
        ExpandableListView eLV = (ExpandableListView) parent;
        viewHolder = new ChildViewHolder(convertView);
        // The answer is read by childPosition; the view only asks for children that
        // getChildrenCount counted, so a null answer list never gets this far.
        if (shapCoinsRes != null) {
            String name = shapCoinsRes.getAnswer().get(childPosition);
            // Concatenating with "" turns the converted HTML into a plain String, so tags are
            // removed and their styling is not kept.
            viewHolder.tvAnswers.setText("" + Html.fromHtml(name));

        }
        convertView.setTag(viewHolder);
        return convertView;
    }

    /**
     * Holds the answer TextView found in a child row.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAnswers;

        public ChildViewHolder(View itemView) {
            super(itemView);
            tvAnswers = itemView.findViewById(R.id.tv_answer);
        }
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQuestion;private TextView tvQuestionNo;

        ImageView ivIndicator;

        public GroupViewHolder(View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tv_question);
            tvQuestionNo = itemView.findViewById(R.id.tv_question_no);
            ivIndicator = itemView.findViewById(R.id.iv_indicator);

        }
    }

}
