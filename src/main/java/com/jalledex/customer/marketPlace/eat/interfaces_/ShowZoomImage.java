/*
 * Callback for a tap on an image, passing its position and image string.
 */
package com.jalledex.customer.marketPlace.eat.interfaces_;

public interface ShowZoomImage {
    void onClickImageView(int pos,String image);
}
