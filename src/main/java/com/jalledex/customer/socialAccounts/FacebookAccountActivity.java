/*
 * Only supplies the address resource; SocialPageActivity loads that address into its WebView.
 */
package com.jalledex.customer.socialAccounts;

import com.jalledex.customer.R;

/**
 * The company's Facebook page.
 */
public class FacebookAccountActivity extends SocialPageActivity {

    @Override
    protected int pageUrl() {
        return R.string.facebook_page_url;
    }
}
