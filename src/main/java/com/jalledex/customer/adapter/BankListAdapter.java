/*
 * A RecyclerView adapter that lists bank names. Tapping a name passes the chosen ItemBankList and
 * the Dialog given to the constructor to a BankListListener, so the listener gets both the
 * selection and the dialog it came from. setList replaces the list and redraws every row, and a
 * null list shows no rows.
 */
package com.jalledex.customer.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.BankListListener;
import com.jalledex.customer.model.ItemBankList;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.MyViewHolder> {

    public FragmentManager manager;
    private List<ItemBankList> categoryList;
    private final BankListListener countryClickListner;
    private final Context context;
    private ImageLoader mImageLoader;
    Dialog dialog;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public NetworkImageView mCategoryIv;

        public MyViewHolder(View view) {
            super(view);
            // Only the name view is looked up, and it is the view that receives taps in
            // onBindViewHolder.
            title = (TextView) view.findViewById(R.id.cat_tv);
        }
    }


    public BankListAdapter(ArrayList<ItemBankList> categoryList, Context context, BankListListener listener, Dialog dialog) {
        this.categoryList = categoryList;
        this.countryClickListner = listener;
        this.context = context;
        this.dialog = dialog;
    }

    public void setList(ArrayList<ItemBankList> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false lets the row's layout params resolve
        // against the RecyclerView, which adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bank_name, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.title.setText(categoryList.get(position).getBankName());
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("click", "done");
                // The position is captured when the row is bound, and the item is read from the
                // current categoryList when the row is tapped.
                countryClickListner.selectName(categoryList.get(position), dialog);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing, so the adapter can be created before
        // any data arrives.
        if (categoryList == null)
            return 0;
        else {
            return categoryList.size();
        }
    }
}
