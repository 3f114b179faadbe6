/*
 * Only supplies the address resource; SocialPageActivity loads that address into its WebView.
 */
package com.jalledex.customer.socialAccounts;

import com.jalledex.customer.R;

/**
 * The company's Twitter page.
 */
public class TweeterAccountActivity extends SocialPageActivity {

    @Override
    protected int pageUrl() {
        return R.string.twitter_page_url;
    }
}
