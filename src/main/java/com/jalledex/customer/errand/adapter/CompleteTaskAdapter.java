/*
 * Shows each task of an errand as a RecyclerView row with its description and a done or not-done
 * check icon. setData swaps the backing list and redraws every row.
 */
package com.jalledex.customer.errand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.errand.models.errandDetail.Task;

import java.util.ArrayList;

public class CompleteTaskAdapter extends RecyclerView.Adapter<CompleteTaskAdapter.CompleteTaskViewHolder> {

    Context mContext;
    ArrayList<Task> taskArrayList;

    public CompleteTaskAdapter(Context mContext, ArrayList<Task> taskArrayList) {
        this.mContext = mContext;
        this.taskArrayList = taskArrayList;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound;
     * the list must not be null, since getItemCount calls size on it.
     */
    public void setData(ArrayList<Task> taskArrayList) {
        this.taskArrayList = taskArrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CompleteTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.complete_task_view_design, parent,
                false);
        return new CompleteTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompleteTaskViewHolder holder, int position) {
        Task task = taskArrayList.get(position);

        holder.tvDescription.setText(task.getTaskDetail());
        // 100 = not done, 101 = done
        getTaskStatus(task.getIsDone(), holder);

    }

    /**
     * Picks the status icon from the string code: "101" shows the checked drawable and "100" the
     * blank check mipmap. Any other value leaves the image view as it was, and a null code throws
     * NullPointerException because a switch on a String calls hashCode.
     */
    private void getTaskStatus(String isDone, CompleteTaskViewHolder holder) {
        switch (isDone) {
            case "101": // done
                holder.ivTaskStatus.setImageResource(R.drawable.ic_check_orderdetails);
                break;

            case "100": // not done
                holder.ivTaskStatus.setImageResource(R.mipmap.ic_new_blank_check);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return taskArrayList.size();
    }

    public class CompleteTaskViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTaskStatus;
        TextView tvDescription;

        /**
         * Looks up both child views once per inflated row, so binding never repeats findViewById.
         */
        public CompleteTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            ivTaskStatus = itemView.findViewById(R.id.iv_task_status);
            tvDescription = itemView.findViewById(R.id.tv_task_description);
        }
    }
}
