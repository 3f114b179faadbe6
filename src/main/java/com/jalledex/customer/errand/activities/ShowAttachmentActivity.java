package com.jalledex.customer.errand.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalledex.customer.R;
import com.jalledex.customer.marketPlace.eat.activity.BaseMarketPlaceFcmActivity;
import com.jalledex.customer.utils.TouchImageView;
import com.jalledex.customer.view.ShapTextViewBold;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows one errand document from its "doc_url": "doc_type" "1" is an image, shown zoomable; a
 * PDF is fetched and shown in the PDF view; any other type is opened in the web view.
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
        } else if (docUrl != null && docUrl.toLowerCase().endsWith(".pdf")) {
            ivPhoto.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            showPdf(docUrl);
        } else {
            ivPhoto.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // Links inside the document stay in this view instead of opening a browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(docUrl);
        }
    }

    /**
     * Downloads the PDF off the main thread, then renders it; a failed download or an unreadable
     * file is told in a toast.
     */
    private void showPdf(String url) {
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> Toast.makeText(ShowAttachmentActivity.this, "The document could not be loaded", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] pdf = response.body().bytes();
                runOnUiThread(() -> pdfView.fromBytes(pdf)
                        .onError(t -> Toast.makeText(ShowAttachmentActivity.this, "The document could not be shown", Toast.LENGTH_SHORT).show())
                        .load());
            }
        });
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
