/*
 * Shows an editable list of errand tasks, one EditText row per TaskListModel. Typing writes
 * straight into the model, and the delete icon removes that row. The adapter works on the very
 * list it was given, so the caller reads the edited tasks back through getTaskList. addNewTask
 * appends a row. setErrorPosition flags one row, whose hint then turns into a red prompt and takes
 * focus.
 */
package com.jalledex.customer.errand.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.errand.models.TaskListModel;
import com.jalledex.customer.interfaces.DeleteTaskClickListner;

import java.util.ArrayList;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TaskListViewHolder> {
    private Context mContext;
    /**
     * Null means no row is flagged, otherwise it is the adapter position of the flagged row; it
     * stays set until setErrorPosition is called with another value.
     */
    private Integer errorPosition = null;
    private ArrayList<TaskListModel> taskList = new ArrayList<>();
    DeleteTaskClickListner deleteTaskClickListner;

    /**
     * Only the newly flagged row is rebound here, so a row flagged earlier keeps its red hint
     * until something rebinds it.
     */
    public void setErrorPosition(Integer errorPosition) {
        this.errorPosition = errorPosition;
        notifyItemChanged(errorPosition);
    }

    public TaskListAdapter(Context mContext, ArrayList<TaskListModel> taskList, DeleteTaskClickListner deleteTaskClickListner) {
        this.mContext = mContext;
        this.taskList = taskList;
        this.deleteTaskClickListner = deleteTaskClickListner;
    }

    public void setData(ArrayList<TaskListModel> taskList) {
        this.taskList = taskList;
        notifyDataSetChanged();
    }

    public void addNewTask(TaskListModel model) {
        // Inserting at size appends, for example with 2 tasks the model lands at index 2 and
        // notifyItemInserted(2) adds one row at the end.
        taskList.add(taskList.size(), model);
        notifyItemInserted(taskList.size() - 1);
    }

    @NonNull
    @Override
    public TaskListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_list_view_design, parent, false);
        return new TaskListAdapter.TaskListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TaskListViewHolder holder, int position) {
        TaskListModel model = taskList.get(holder.getAdapterPosition());

        // The holder's text is checked before new text is set, so a freshly inflated holder, such
        // as the one created for a row from addNewTask, takes focus, while a recycled holder that
        // still has text does not.
        if (TextUtils.isEmpty(holder.etTask.getText().toString().trim()))
            holder.etTask.requestFocus();

        holder.etTask.setText(model.getTasks());

        // Hint and hint colour are reset to the values captured when the holder was made, so a
        // recycled row does not keep the red prompt from the flagged position.
        holder.etTask.setHint(holder.defaultHint);
        holder.etTask.setHintTextColor(holder.defaultHintColors);
        if (errorPosition != null)
            if (errorPosition == holder.getAdapterPosition()) {
                holder.etTask.setHint("Please add your task here");
                holder.etTask.setHintTextColor(mContext.getResources().getColor(R.color.red));
                holder.etTask.requestFocus();
            }
        // Each keystroke is stored into the model at the holder's current adapter position, so
        // getTaskList returns the typed text without any save step.
        holder.etTask.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence taskTxt, int start, int before, int count) {
                taskList.get(holder.getAdapterPosition()).setTasks(taskTxt.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The row's position at bind time is kept on the delete icon.
        holder.ivCancelTask.setTag(holder.getAdapterPosition());


        holder.ivCancelTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read at click time, not at bind time, so it stays correct after
                // earlier removals; NO_POSITION, for a row that is being removed, is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                taskList.remove(pos);
                notifyItemRemoved(pos);
                // Rows after the removed one move up by one index, so they are rebound to match;
                // for example, removing index 1 of 3 refreshes the rows from index 1 onward.
                notifyItemRangeChanged(pos, taskList.size());
            }
        });


    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    /**
     * defaultHint and defaultHintColors are read from the layout before any error styling, so
     * onBindViewHolder can restore them.
     */
    public class TaskListViewHolder extends RecyclerView.ViewHolder {
        EditText etTask;
        ImageView ivCancelTask;
        CardView cvTask;
        CharSequence defaultHint;
        ColorStateList defaultHintColors;

        public TaskListViewHolder(View view) {
            super(view);
            cvTask = (CardView) view.findViewById(R.id.cv_tasks);
            etTask = (EditText) view.findViewById(R.id.et_enter_task);
            ivCancelTask = (ImageView) view.findViewById(R.id.iv_cancel_task);
            defaultHint = etTask.getHint();
            defaultHintColors = etTask.getHintTextColors();
        }
    }

    /**
     * Returns the live list, including text typed so far and rows deleted.
     */
    public ArrayList<TaskListModel> getTaskList() {
        return taskList;
    }

    /**
     * Replaces the list without a notify call, so rows show the old data until something rebinds
     * them.
     */
    public void setTaskList(ArrayList<TaskListModel> taskList) {
        this.taskList = taskList;
    }

}
