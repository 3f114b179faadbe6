/*
 * Binds the attachment screen's toolbar title, back button, web view, PDF view and zoomable photo
 * view onto fields of ShowAttachmentActivity, and routes back-button clicks to its onViewClicked.
 * The one-argument constructor looks these views up under the activity's window decor view. unbind
 * clears every bound field and the click listener, and may run only once per binding.
 */
package com.jalledex.customer.errand.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalledex.customer.R;
import com.jalledex.customer.utils.TouchImageView;
import com.jalledex.customer.view.ShapTextViewBold;

public class ShowAttachmentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; setting it to null is what marks the binding as cleared.
   */
  private ShowAttachmentActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View ivBackView;

  public ShowAttachmentActivity_ViewBinding(ShowAttachmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowAttachmentActivity_ViewBinding(final ShowAttachmentActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", ShapTextViewBold.class);
    View view;
    // findRequiredView throws if R.id.iv_back is absent from source, naming both the field and the
    // click method in its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'ivPhoto'", TouchImageView.class);
  }

  @Override
  public void unbind() {
    ShowAttachmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.webView = null;
    target.pdfView = null;
    target.ivPhoto = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
