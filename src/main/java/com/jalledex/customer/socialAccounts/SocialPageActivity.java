package com.jalledex.customer.socialAccounts;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.jalledex.customer.R;

/**
 * Shows the company's page on one social network in a WebView; each subclass names the page.
 */
public abstract class SocialPageActivity extends AppCompatActivity {

    /** The string resource holding the page's address. */
    protected abstract int pageUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_page);
        findViewById(R.id.back_btn_iv).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(pageUrl()));
    }
}
