/*
 * Shows documents picked by the user as rows with a name, an image or PDF icon, and a delete
 * button. The adapter removes nothing itself: a delete tap reports the row position to the
 * DeleteImageClickListner passed in, and the rows change only when a new list arrives through
 * setData.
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
import com.jalledex.customer.errand.models.PdfListModel;
import com.jalledex.customer.interfaces.DeleteImageClickListner;

import java.util.ArrayList;

public class PdfListAdapter extends RecyclerView.Adapter<PdfListAdapter.PdfListViewHolder> {

    private Context mContext;
    private ArrayList<PdfListModel> pdfList;
    /**
     * Receives deleteIv with the tapped row's position, so it must be non-null whenever a delete
     * icon can be tapped.
     */
    private DeleteImageClickListner clickListene;

    /**
     * Accepts null, which getItemCount treats as an empty list.
     */
    public void setData(ArrayList<PdfListModel> pdfList) {
        this.pdfList = pdfList;
        notifyDataSetChanged();
    }

    public PdfListAdapter(Context mContext, ArrayList<PdfListModel> pdfList,
                          DeleteImageClickListner clickListene) {
        this.mContext = mContext;
        this.pdfList = pdfList;
        this.clickListene = clickListene;
    }

    @NonNull
    @Override
    public PdfListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doc_cancel_view_design, parent,
                false);
        return new PdfListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PdfListViewHolder holder, final int position) {

        PdfListModel pdfListModel = pdfList.get(position);
        holder.tvDocName.setText(pdfListModel.getPdfName());
        getTypeOfDocument(holder, pdfListModel.getIsFromPdf());

        holder.ivDeleteDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, which matches the list as
                // of the last rebind; setData rebinds every row.
                clickListene.deleteIv(position);
            }
        });
    }

    /**
     * Any isFromPdf value other than 1 or 2 leaves the icon unchanged.
     */
    private void getTypeOfDocument(PdfListViewHolder holder, int isFromPdf) {

        switch (isFromPdf) {
            case 1: // isFromPdf == 1 for image
                holder.ivDocImage.setImageResource(R.mipmap.ic_jpgimage);
                break;
            case 2: // isFromPdf == 2 for pdf
                holder.ivDocImage.setImageResource(R.mipmap.ic_pdf);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
        return pdfList != null ? pdfList.size() : 0;
    }

    public class PdfListViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDocImage, ivDeleteDoc;
        TextView tvDocName;

        public PdfListViewHolder(View itemView) {
            super(itemView);
            ivDocImage = itemView.findViewById(R.id.iv_pdf_image);
            ivDeleteDoc = itemView.findViewById(R.id.iv_pdf_delete);
            tvDocName = itemView.findViewById(R.id.tv_pdf_namne);
        }
    }
}
