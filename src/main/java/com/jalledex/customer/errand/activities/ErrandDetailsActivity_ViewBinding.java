/*
 * Wires the errand details screen's views into the fields of an ErrandDetailsActivity. The
 * constructor looks up each required view by id under a root view, casts it to the declared type
 * and stores it on the target. Only the back icon gets a debounced click listener, which calls
 * target.onViewClicked. unbind() clears every field and that listener, and may be called only
 * once.
 */
package com.jalledex.customer.errand.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalledex.customer.R;
import com.jalledex.customer.view.ShapTextViewBold;

public class ErrandDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), and this null check is what rejects a second unbind.
   */
  private ErrandDetailsActivity target;

  /**
   * Kept so that unbind() can remove the back icon's listener after target.ivBack has been nulled.
   */
  private View ivBackView;

  public ErrandDetailsActivity_ViewBinding(ErrandDetailsActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ErrandDetailsActivity_ViewBinding(final ErrandDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup fail with the quoted field
    // description, so the layout and the activity's field types must match.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", ShapTextViewBold.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing keeps a rapid double tap from calling onViewClicked, and so finish(), twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDestinationAddress = Utils.findRequiredViewAsType(source, R.id.tv_destination_address, "field 'tvDestinationAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdditionalNotes = Utils.findRequiredViewAsType(source, R.id.tv_additional_notes, "field 'tvAdditionalNotes'", TextView.class);
    target.rvDocuments = Utils.findRequiredViewAsType(source, R.id.rv_documents, "field 'rvDocuments'", RecyclerView.class);
    target.tvNoDocResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_doc, "field 'tvNoDocResponse'", TextView.class);
    target.rvTasks = Utils.findRequiredViewAsType(source, R.id.rv_tasks, "field 'rvTasks'", RecyclerView.class);
    target.rvDriverDocs = Utils.findRequiredViewAsType(source, R.id.rv_driver_docs, "field 'rvDriverDocs'", RecyclerView.class);
    target.tvNoDriverDocs = Utils.findRequiredViewAsType(source, R.id.tv_no_driver_doc, "field 'tvNoDriverDocs'", TextView.class);
    target.tvTitleRelevantDoc = Utils.findRequiredViewAsType(source, R.id.tv_title_relevant_doc, "field 'tvTitleRelevantDoc'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrandDetailsActivity target = this.target;
    // Calling unbind() twice throws here instead of failing on the already-cleared ivBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tvDestinationAddress = null;
    target.tvName = null;
    target.tvAdditionalNotes = null;
    target.rvDocuments = null;
    target.tvNoDocResponse = null;
    target.rvTasks = null;
    target.rvDriverDocs = null;
    target.tvNoDriverDocs = null;
    target.tvTitleRelevantDoc = null;

    // Removing the listener drops the anonymous class that references the activity, so the view no
    // longer keeps it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
