/*
 * Only supplies the address resource; SocialPageActivity loads that address into its WebView.
 */
package com.jalledex.customer.socialAccounts;

import com.jalledex.customer.R;

/**
 * The company's Youtube page.
 */
public class YoutubeAccountActivity extends SocialPageActivity {

    @Override
    protected int pageUrl() {
        return R.string.youtube_page_url;
    }
}
