package com.jalledex.customer.errand.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.utils.TouchImageView;
import com.jalledex.customer.view.ShapTextViewBold;
import com.squareup.picasso.Picasso;

/**
 * Shows one errand document from its "doc_url": "doc_type" "1" is an image, shown zoomable; any
 * other type is opened in the web view.
 */
public class ShowAttachmentActivity extends BaseMarketPlaceFcmActivity {

    @BindView(R.id.tv_toolbar_title)
    ShapTextViewBold tvToolbarTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.photo_view)
    TouchImageView ivPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_attachment);
        ButterKnife.bind(this);
        tvToolbarTitle.setText("Document");
        String docUrl = getIntent().getStringExtra("doc_url");
        String docType = getIntent().getStringExtra("doc_type");
        pdfView.setVisibility(View.GONE);
        if ("1".equals(docType)) {
            webView.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            Picasso.get().load(docUrl).into(ivPhoto);
        } else {
            ivPhoto.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // Links inside the document stay in this view instead of opening a browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(docUrl);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
