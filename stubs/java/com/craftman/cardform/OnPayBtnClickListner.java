package com.craftman.cardform;

/**
 * Stand-in for craftman CardForm 0.0.2 (com.craftman.cardform.OnPayBtnClickListner): gets the card
 * when the pay button is pressed on a valid form.
 */
public interface OnPayBtnClickListner {
    void onClick(Card card);
}
