/*
 * Shows a list of saved payment cards in a RecyclerView and tracks which one the user has picked.
 * The card list comes in through setSelectedSaveCardList, which preselects the primary card. Each
 * bind fills a row from one of two card-detail shapes, chosen by the gateway value, and shows the
 * primary and selected flags. Selection lives in two places that a row tap updates together: the
 * selected flag on each SaveCardRes, and selectedSaveCardList, which a tap resets to just the
 * tapped card. Delete and make-primary requests pass through a confirmation dialog and then go to
 * the listeners with the card id and row position, leaving the list itself unchanged.
 */
package com.jalledex.customer.newDeliveryFLow.adapter.savecard;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.interfaces.DeleteCardClickListener;
import com.jalledex.customer.interfaces.MakeDefaultCardListener;
import com.jalledex.customer.interfaces.SaveCardSelectedClickListner;
import com.jalledex.customer.newDeliveryFLow.model.saveCard.SaveCardRes;
import com.jalledex.customer.utils.DialogUtils;

import java.util.ArrayList;

public class SaveCardAdapter extends RecyclerView.Adapter<SaveCardAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before any list is supplied; setSelectedSaveCardList
     * later replaces it with the caller's list, kept by reference rather than copied.
     */
    ArrayList<SaveCardRes> saveCardResList=new ArrayList<>();

    Context mContext;
    /**
     * Stays null until setSelectedSaveCardList runs, so getSelectedSaveCardList returns null
     * before then.
     */
    ArrayList<SaveCardRes> selectedSaveCardList;

    DeleteCardClickListener deleteCardClickListener;

    SaveCardSelectedClickListner saveCardSelectedClickListner;

    MakeDefaultCardListener makeDefaultCardListener;

    /**
     * Only stores the context and the three callbacks; no rows appear until
     * setSelectedSaveCardList is called.
     */
    public SaveCardAdapter(Context context, DeleteCardClickListener deleteCardClickListener
            , SaveCardSelectedClickListner saveCardSelectedClickListner,MakeDefaultCardListener makeDefaultCardListener){
        this.mContext=context;
        this.deleteCardClickListener=deleteCardClickListener;
        this.saveCardSelectedClickListner=saveCardSelectedClickListner;
        this.makeDefaultCardListener=makeDefaultCardListener;
    }

    /**
     * Installs a new card list and rebuilds the selection from it: every card whose primary marker
     * matches is flagged selected and added to selectedSaveCardList. Cards without the marker keep
     * whatever selected flag they already had, and an empty list leaves the selection empty.
     */
    public void setSelectedSaveCardList(ArrayList<SaveCardRes> saveCardResList) {
        this.saveCardResList=saveCardResList;
        selectedSaveCardList=new ArrayList<>();
        if(saveCardResList.size()>0){

            for (int i=0;i<saveCardResList.size();i++){
                // "101" marks the primary card, which starts out selected
                if(saveCardResList.get(i).getPrimaryCard().equalsIgnoreCase("101")){
                    selectedSaveCardList.add(saveCardResList.get(i));
                    saveCardResList.get(i).setSelected(true);
                }
            }
        }
        // Redraws every row, since both the list and the selected flags may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SaveCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SaveCardAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.save_card_view_design, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SaveCardAdapter.ViewHolder holder, int position) {

        SaveCardRes saveCardRes=saveCardResList.get(position);

        // Gateway "1" rows read card type, last four digits, holder name and expiry from
        // getCardInfo(); any other value reads the Paystack authorization and customer objects
        // instead, so each card needs the object for its own gateway. Example: expiry month 9 and
        // year 2026 render as 9/2026.
        if(saveCardRes.getPaymentGateway().equalsIgnoreCase("1")) {
            holder.tvBankName.setText(saveCardRes.getCardInfo().getCard().getType() + " ****"
                    + saveCardRes.getCardInfo().getCard().getLast4digits());
            holder.tvName.setText(saveCardRes.getCardInfo().getCustname());
            holder.tvExpiry.setText(saveCardRes.getCardInfo().getCard().getExpirymonth()+"/"+
                    saveCardRes.getCardInfo().getCard().getExpiryyear());
        }else{
            holder.tvBankName.setText(saveCardRes.getPaystackCardInfo().getAuthorization().getBank()+" ****"
                    +saveCardRes.getPaystackCardInfo().getAuthorization().getLast4());
            holder.tvName.setText(saveCardRes.getPaystackCardInfo().getCustomer().getFirstName()+" "+saveCardRes.getPaystackCardInfo().getCustomer().getLastName());
            holder.tvExpiry.setText(saveCardRes.getPaystackCardInfo().getAuthorization().getExpMonth()+"/"
                    +saveCardRes.getPaystackCardInfo().getAuthorization().getExpYear());
        }

        if(saveCardRes.getPaymentGateway().equalsIgnoreCase("1")){
            holder.tvTypeOfCard.setText("Rave");
        }else{
            holder.tvTypeOfCard.setText("Paystack");
        }


        // Both branches set visibility because rows are recycled: a primary card shows its tag and
        // hides the make-primary button, and any other card shows the button with the primary
        // colour and background.
        if(saveCardResList.get(position).getPrimaryCard().equalsIgnoreCase("101")){

            holder.tvPrimaryCard.setVisibility(View.VISIBLE);

            holder.tvMakePrimaryCard.setVisibility(View.GONE);

        }else{
            holder.tvPrimaryCard.setVisibility(View.GONE);
            holder.tvMakePrimaryCard.setText("Set As Primary");
            holder.tvMakePrimaryCard.setVisibility(View.VISIBLE);
            holder.tvMakePrimaryCard.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.tvMakePrimaryCard.setBackground(mContext.getResources().getDrawable(R.drawable.bg_make_default_card));
        }

        // The selected flag drives the checkbox icon and card background, so a changed flag only
        // shows after a notify call.
        if(saveCardResList.get(position).isSelected()){
            holder.ivCheckbox.setImageResource(R.mipmap.ic_new_fill_check);
            holder.cvTypeOfDelivery.setCardBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.ivCheckbox.setImageResource(R.mipmap.ic_new_blank_check);
            holder.cvTypeOfDelivery.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // Single-choice tap: the tapped row becomes the only selected card, and
        // selectedSaveCardList is replaced by a one-element list holding it. Example: tapping row
        // 2 of four rows leaves rows 0, 1 and 3 unselected.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int i=0;i<saveCardResList.size();i++) {

                    if(position==i){
                        saveCardResList.get(i).setSelected(true);
                        selectedSaveCardList=new ArrayList<>();
                        selectedSaveCardList.add(saveCardResList.get(i));
                    } else
                        saveCardResList.get(i).setSelected(false);
                }

                notifyDataSetChanged();

                // The value passed is always true, because the loop has just set it for this
                // position.
                saveCardSelectedClickListner.unSelectCard(saveCardResList.get(position).isSelected());
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both dialog handlers take the Dialog from the clicked view's tag and dismiss it;
                // only Yes reaches the listener.
                DialogUtils.saveCardDialog(mContext, "", "Are You Sure You Want To Delete Card ?", "Yes", "No", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ((Dialog)v.getTag()).dismiss();

                        // Hands the card id and the row position captured at bind time to the
                        // listener; the row is not removed here.
                        deleteCardClickListener.deleteCard(saveCardRes.getSaveCardId(),position);

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Dialog)v.getTag()).dismiss();
                    }
                });
            }
        });

        holder.tvMakePrimaryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogUtils.saveCardDialog(mContext, "",
                        "Are You Sure You Want To Make This Card as Primary", "Yes",
                        "No", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ((Dialog)v.getTag()).dismiss();

                                // The primary marker is not changed here; the row shows the card
                                // as primary only after a list with updated markers is set.
                                makeDefaultCardListener.makeDefaultCard(saveCardRes.getSaveCardId(),position);

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Dialog)v.getTag()).dismiss();
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return saveCardResList.size();
    }

    /**
     * Looks up the row's views once, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvBankName,tvName,tvExpiry,tvTypeOfCard,tvPrimaryCard,tvMakePrimaryCard;
        ImageView ivCheckbox,ivDelete;
        CardView cvTypeOfDelivery;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvBankName=itemView.findViewById(R.id.tv_bank_name);
            tvName=itemView.findViewById(R.id.tv_name);
            tvExpiry=itemView.findViewById(R.id.tv_expiry);
            ivCheckbox=itemView.findViewById(R.id.iv_checkbox);
            ivDelete=itemView.findViewById(R.id.iv_delete_card);
            cvTypeOfDelivery=itemView.findViewById(R.id.cardview_type_of_delivery);
            tvTypeOfCard=itemView.findViewById(R.id.tv_type_of_card);
            tvPrimaryCard=itemView.findViewById(R.id.tv_primary_card);
            tvMakePrimaryCard=itemView.findViewById(R.id.tv_make_primary);

        }
    }

    /**
     * Returns the live list rather than a copy; it reflects the last row tap or
     * setSelectedSaveCardList call.
     */
    public ArrayList<SaveCardRes> getSelectedSaveCardList() {
        return selectedSaveCardList;
    }

    /**
     * Clears the selected flag on every card and redraws. selectedSaveCardList is left as it was,
     * so getSelectedSaveCardList still returns the earlier pick.
     */
    public void setForSelectionUIManage(){
        for(SaveCardRes saveCardRes:saveCardResList){
            saveCardRes.setSelected(false);
        }
        notifyDataSetChanged();
    }
}
