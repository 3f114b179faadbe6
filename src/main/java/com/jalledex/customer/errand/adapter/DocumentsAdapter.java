/*
 * Lists an errand's attachments with their names and an image or PDF icon, and opens
 * ShowAttachmentActivity for the tapped one. The type is guessed from the last three characters of
 * the document name, once at bind time for the icon and again at click time for the doc_type
 * extra. The shared docName and docType fields serve as scratch space for both steps.
 */
package com.jalledex.customer.errand.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalledex.customer.R;
import com.jalledex.customer.errand.activities.ShowAttachmentActivity;
import com.jalledex.customer.errand.models.errandDetail.Attachment;

import java.util.ArrayList;

public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.DocumentsViewHolder> {

    Context mContext;
    ArrayList<Attachment> arrayList;
    /**
     * Scratch fields shared by all rows; every bind and every click overwrites them, so they hold
     * only the most recent row's values.
     */
    String docType = "";
    String docName = "";

    public DocumentsAdapter(Context mContext, ArrayList<Attachment> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    public void setData(ArrayList<Attachment> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DocumentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.document_view_design, parent, false);
        return new DocumentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentsViewHolder holder, int position) {

        final Attachment attachment = arrayList.get(position);
        holder.tvDocName.setText(attachment.getDocName());

        // Takes the name's last three characters, e.g. "invoice.jpeg" gives "peg" and "report.pdf"
        // gives "pdf"; a name shorter than three characters makes substring throw
        // StringIndexOutOfBoundsException.
        docName = attachment.getDocName().substring(attachment.getDocName().length() - 3);
        if (docName.equalsIgnoreCase("jpg") || docName.equalsIgnoreCase("peg")
                || docName.equalsIgnoreCase("png")) {
            holder.ivDocImage.setImageResource(R.mipmap.ic_jpgimage);
        } else {
            holder.ivDocImage.setImageResource(R.mipmap.ic_pdf);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recomputed here rather than read from docName, since binds of other rows
                // overwrite that field before this row is tapped.
                docName = attachment.getDocName().substring(attachment.getDocName().length() - 3);

                if (docName.equalsIgnoreCase("jpg") || docName.equalsIgnoreCase("peg")
                        || docName.equalsIgnoreCase("png")) {
                    // "1" marks an image and "2" anything else; it is sent as the doc_type extra
                    // alongside the document URL.
                    docType = "1";
                } else {
                    docType = "2";
                }

                Intent intentAttachment = new Intent(mContext, ShowAttachmentActivity.class);
                intentAttachment.putExtra("doc_url", attachment.getDocUrl());
                intentAttachment.putExtra("doc_type", docType);
                mContext.startActivity(intentAttachment);
            }
        });
    }

    private void getTypeOfDocument(PdfListAdapter.PdfListViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Calls size directly, so the list must be non-null before the adapter is attached.
        return arrayList.size();
    }

    public class DocumentsViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDocImage;
        TextView tvDocName;

        public DocumentsViewHolder(View itemView) {
            super(itemView);

            ivDocImage = itemView.findViewById(R.id.iv_pdf_image);
            tvDocName = itemView.findViewById(R.id.tv_pdf_namne);
        }
    }
}
