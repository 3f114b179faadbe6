/*
 * Only supplies the address resource; SocialPageActivity loads that address into its WebView.
 */
package com.jalledex.customer.socialAccounts;

import com.jalledex.customer.R;

/**
 * The company's Instagram page.
 */
public class InstagramAccountActivity extends SocialPageActivity {

    @Override
    protected int pageUrl() {
        return R.string.instagram_page_url;
    }
}
