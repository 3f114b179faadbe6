/*
 * Only supplies the address resource; SocialPageActivity loads that address into its WebView.
 */
package com.jalledex.customer.socialAccounts;

import com.jalledex.customer.R;

/**
 * The company's LinkedIn page.
 */
public class LinkedInAccountActivity extends SocialPageActivity {

    @Override
    protected int pageUrl() {
        return R.string.linkedin_page_url;
    }
}
