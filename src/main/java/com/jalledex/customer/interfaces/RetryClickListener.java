/*
 * Callback for a retry click, passing a time value as a string.
 */
package com.jalledex.customer.interfaces;

public interface RetryClickListener {
    public void retryClick(String time);
}
