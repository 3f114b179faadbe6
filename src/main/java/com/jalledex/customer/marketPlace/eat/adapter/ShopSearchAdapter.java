/*
 * Renders Category items as tappable chips in a RecyclerView and keeps each chip's selected flag
 * on the Category object itself. Selected chips get the blue background with opaque white text;
 * the rest get the chip shape with black text. Each tap flips the flag and restyles the chip
 * directly. The caller reads the selections back through getArrayList, which returns the held
 * list.
 */
package com.jalledex.customer.marketPlace.eat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.model.Category;

import java.util.ArrayList;

public class ShopSearchAdapter extends RecyclerView.Adapter<ShopSearchAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<Category> shopsList;
    public static final String TAG = ShopSearchAdapter.class.getSimpleName();
    boolean firstSelection=true;

   class ViewHolder extends  RecyclerView.ViewHolder{
       TextView textView;

       public ViewHolder(View itemView) {
           super(itemView);
           textView = itemView.findViewById(R.id.nachos_text_view);

       }
   }

    public ShopSearchAdapter(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * Stores the list without notifying. setShopsList does the same and also refreshes the view.
     */
    public void setData(ArrayList<Category> shopsList){
        this.shopsList = shopsList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nachos_text_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Category category = shopsList.get(position);

        if (category != null) {

            holder.textView.setText(category.getCategoryName());
            // The setSelected calls in both branches write back the value just tested, so binding
            // only styles the chip and never changes its selection.
            if(!shopsList.get(position).isSelected()){
                holder.textView.setBackgroundResource(R.drawable.shape_chip_drawable);
                // parseColor reads "#000000" as opaque black and "#FFFFFFFF" as opaque white.
                holder.textView.setTextColor(Color.parseColor("#000000"));
                shopsList.get(position).setSelected(false);

            }
            else{
                holder.textView.setBackgroundResource(R.drawable.bg_replace_blue);
                holder.textView.setTextColor(Color.parseColor("#FFFFFFFF"));
                shopsList.get(position).setSelected(true);

            }
          // Toggle the chip's selection on tap
          holder.textView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // The tap reads and writes the Category at the captured position and restyles
                  // this holder in place, without notifying the adapter.
                  if (shopsList.get(position).isSelected()){
                      holder.textView.setBackgroundResource(R.drawable.shape_chip_drawable);
                      holder.textView.setTextColor(Color.parseColor("#000000"));
                      shopsList.get(position).setSelected(false);
                  }else { holder.textView.setBackgroundResource(R.drawable.bg_replace_blue);
                      holder.textView.setTextColor(Color.parseColor("#FFFFFFFF"));
                      shopsList.get(position).setSelected(true);}
              }
          });

        }

    }


    @Override
    public int getItemCount() {
        // A list that setData has not yet set counts as zero chips.
        return shopsList == null ? 0 : shopsList.size();
    }

    /**
     * Returns the held list itself, so the caller sees every selection made by taps.
     */
    public ArrayList<Category> getArrayList(){
        return shopsList;
    }

    /**
     * Clears the list in place, which is also the caller's list, then redraws. It does nothing
     * when the list is null.
     */
    public void deleteList() {
        if (shopsList != null) {
            this.shopsList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in a new list and redraws every chip, styled from each Category's stored flag.
     */
    public void setShopsList(ArrayList<Category> shopsList) {
        this.shopsList = shopsList;
        notifyDataSetChanged();
    }
}
