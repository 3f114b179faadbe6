/*
 * Callback that reports only the list position of an image to delete.
 */
package com.jalledex.customer.interfaces;

public interface DeleteImageClickListner {

    public void deleteIv(int position);
}
