/*
 * Shows documents attached for the driver as rows with a name and an image or PDF icon, and opens
 * the tapped one in ShowAttachmentActivity. Bind time picks the icon and click time picks the
 * doc_type extra, each from the last three characters of the name. Both steps use the docName and
 * docType fields shared across rows.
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

public class DriverDocumentsAdapter extends RecyclerView.Adapter<DriverDocumentsAdapter.DriverDocumentsViewHolder> {

    Context mContext;
    ArrayList<Attachment> arrayList;
    /**
     * Shared by every row and overwritten on each bind and click, so a value is meaningful only
     * right after it is assigned.
     */
    String docType = "";
    String docName = "";

    public DriverDocumentsAdapter(Context mContext, ArrayList<Attachment> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    public void setData(ArrayList<Attachment> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DriverDocumentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.document_view_design, parent, false);
        return new DriverDocumentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DriverDocumentsViewHolder holder, int position) {

        final Attachment attachment = arrayList.get(position);
        holder.tvDocName.setText(attachment.getDocName());

        // For "photo.PNG" this gives "PNG", which equalsIgnoreCase still matches, and "scan.jpeg"
        // gives "peg"; names under three characters throw StringIndexOutOfBoundsException.
        docName = attachment.getDocName().substring(attachment.getDocName().length() - 3);

        // Anything that is not jpg, jpeg or png, including other file types, gets the PDF icon.
        if (docName.equalsIgnoreCase("jpg") || docName.equalsIgnoreCase("peg") || docName.equalsIgnoreCase("png")) {
            holder.ivDocImage.setImageResource(R.mipmap.ic_jpgimage);
        } else {
            holder.ivDocImage.setImageResource(R.mipmap.ic_pdf);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Must be recomputed from this row's attachment, because by the time of the tap
                // the field may hold another row's suffix.
                docName = attachment.getDocName().substring(attachment.getDocName().length() - 3);

                if (docName.equalsIgnoreCase("jpg") || docName.equalsIgnoreCase("peg") || docName.equalsIgnoreCase("png")) {
                    docType = "1";
                } else {
                    docType = "2";
                }

                // The receiving screen gets the raw URL under doc_url, plus "1" for images or "2"
                // otherwise under doc_type.
                Intent intentAttachment = new Intent(mContext, ShowAttachmentActivity.class);
                intentAttachment.putExtra("doc_url", attachment.getDocUrl());
                intentAttachment.putExtra("doc_type", docType);
                mContext.startActivity(intentAttachment);

            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class DriverDocumentsViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDocImage;
        TextView tvDocName;

        public DriverDocumentsViewHolder(View itemView) {
            super(itemView);

            ivDocImage = itemView.findViewById(R.id.iv_pdf_image);
            tvDocName = itemView.findViewById(R.id.tv_pdf_namne);
        }
    }
}
