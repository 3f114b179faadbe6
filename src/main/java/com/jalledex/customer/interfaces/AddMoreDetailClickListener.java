/*
 * Single callback receiving a sender's name, number and extra info, plus an int type.
 */
package com.jalledex.customer.interfaces;

public interface AddMoreDetailClickListener {

    public void addMoreDetailClick(String senderName, String senderNumber, String senderInfo, int type);

}
