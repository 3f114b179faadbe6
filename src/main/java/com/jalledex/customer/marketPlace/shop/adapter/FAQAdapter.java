/*
 * Shows question-and-answer entries in an ExpandableListView, with each entry as a group whose
 * children are its answers. A group row shows the entry's number and its question as one trimmed
 * line of plain text, and an arrow that points down when expanded and right when collapsed. A
 * child row shows one answer rendered from HTML. Rows are inflated fresh on every call, and ids
 * are plain positions, so hasStableIds reports false.
 */
package com.jalledex.customer.marketPlace.shop.adapter;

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
import com.jalledex.customer.marketPlace.shop.shopModel.responseDTOShop.responseFAQ.QuestionAnswer;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable list adapter showing FAQ questions as groups and their answers as children.
 */

public class FAQAdapter extends BaseExpandableListAdapter {
    Context context;
    /**
     * Held by reference; deleteList clears the caller's list in place.
     */
    private List<QuestionAnswer> orderItemArrayList;
    private OrderItemListClickListener listener;


    public FAQAdapter(Context context, List<QuestionAnswer> orderItemArrayList) {

        this.context = context;
        this.orderItemArrayList = orderItemArrayList;
        this.listener = listener;

    }
    /**
     * Replaces the list and asks the ExpandableListView to rebuild its rows.
     */
    public void setList(ArrayList<QuestionAnswer> orderItemArrayList) {

        this.orderItemArrayList = orderItemArrayList;
        notifyDataSetChanged();
    }

    /**
     * Returns Total Groups
     */
    public int getGroupCount() {
        // A null list shows no groups.
        if(orderItemArrayList == null)
            return 0;
        else
            return orderItemArrayList.size();
    }

    /**
     * Returns Total Group Child's
     */
    public int getChildrenCount(int groupPosition) {
        int size=0;
        // An entry whose answers are null counts as having no children, so expanding it shows
        // nothing.
        if (orderItemArrayList.get(groupPosition).getAnswers() == null)
            size = 0;
        else
            size =  orderItemArrayList.get(groupPosition).getAnswers().size();

        return size;
    }


    /**
     * Get the group based on the groupPosition
     */
    public Object getGroup(int groupPosition) {
        return orderItemArrayList.get(groupPosition);
    }

    /**
     * Get the child model based on groupPosition and child position
     */
    public Object getChild(int groupPosition, int childPosition) {
        return orderItemArrayList.get(groupPosition).getAnswers().get(childPosition);
    }

    /**
     * getGroupId to get the id
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * get the childId
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are positions, so they are not stable
     */
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Answer rows report as not selectable, so the list does not treat them as clickable.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * To Inflate the group view
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // convertView is not reused; a new row is inflated each time, and with a null parent the
        // root's layout params from the XML are not applied.
        convertView = inflater.inflate(R.layout.item_group_faq, null);
        QuestionAnswer headerTitle = (QuestionAnswer) getGroup(groupPosition);
        ExpandableListView eLV = (ExpandableListView) parent;

        GroupViewHolder viewHolder = new GroupViewHolder(convertView);
        // The entry's own number is used as the label, so "3" shows as "3.".
        String sNO=headerTitle.getSNo();

        viewHolder.tvQuestionNo.setText(sNO + ".");
        // The question HTML is turned into plain text, with newlines removed and the ends trimmed,
        // so it shows as a single line.
        String sender = android.text.Html.fromHtml(headerTitle.getQuestion()).toString();
        String strWithoutLineBreaks= sender.replaceAll("\n", "");
        String desc=strWithoutLineBreaks.trim();
        viewHolder.tvQuestion.setText("" + desc);

        // The arrow follows the expanded state passed in on each redraw.
        if(isExpanded){
            viewHolder.ivIndicator.setImageResource(R.drawable.ic_down_arrow);
        }
        else{
            viewHolder.ivIndicator.setImageResource(R.drawable.ic_right_arrow_faq);
        }

        return convertView;
    }

    /**
     * To Inflate the child view
     */
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        convertView = inflater.inflate(R.layout.item_child_faq, null);
        QuestionAnswer headerTitle = (QuestionAnswer) getGroup(groupPosition);
        ExpandableListView eLV = (ExpandableListView) parent;
        ChildViewHolder viewHolder = new ChildViewHolder(convertView);


        // The group entry is checked for null; the answer is then read again by group and child
        // position and rendered from HTML.
        if (headerTitle != null)
        {

            String answer=  orderItemArrayList.get(groupPosition).getAnswers().get(childPosition).getAnswer();

            // Concatenating with "" turns the rendered HTML into a plain String, so any styling it
            // had is dropped.
            viewHolder.tvAnswers.setText(""+ Html.fromHtml(answer));
        }
        convertView.setTag(viewHolder);

        return convertView;
    }

    /**
     * Clears all questions from the list
     */

    public void deleteList() {

        if (orderItemArrayList != null) {
            orderItemArrayList.clear();
            notifyDataSetChanged();

        }
    }
    public List<QuestionAnswer> getList()
    {
        return orderItemArrayList;
    }
    /**
     * This is the view holder for the group view
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {

        /**
         * These holders extend RecyclerView.ViewHolder only to keep view lookups together; a new
         * one is made for each row.
         */
        private TextView tvQuestion,tvQuestionNo;
        ImageView ivIndicator;
        public GroupViewHolder(View itemView) {
            super(itemView);
            this.tvQuestion= (TextView) itemView.findViewById(R.id.tv_question);
            this.tvQuestionNo= (TextView) itemView.findViewById(R.id.tv_question_no);
            this.ivIndicator= (ImageView) itemView.findViewById(R.id.iv_indicator);

        }

    }
    /**
     * This is the view holder for the child view
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {

        private TextView tvAnswers;


        public ChildViewHolder(View itemView) {
            super(itemView);

            this.tvAnswers= (TextView) itemView.findViewById(R.id.tv_answer);

        }

    }

}
